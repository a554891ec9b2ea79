// Stand-in for Google Mobile Ads: MobileAds. There is no ads SDK; initialisation only tells the
// listener, later and on the main looper, that it has completed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class MobileAds {

    // initialize(Context, OnInitializationCompleteListener)
    public static void a(Context context, final c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
