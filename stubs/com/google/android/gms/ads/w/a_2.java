// Stand-in for Google Mobile Ads: AppOpenAd (obfuscated as w.a_2) and its load callback (w.a_2.a_3). No ad is ever
// filled: every load reports failure to the callback later, on the main looper, so no AppOpenAd object is ever made.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

public class a_2 {
    // AdRequest.ERROR_CODE_NO_FILL
    private static final int ERROR_CODE_NO_FILL = 3;

    private a_2() {
    }

    // AppOpenAd.AppOpenAdLoadCallback
    public abstract static class a_3 {
        // onAppOpenAdLoaded(AppOpenAd)
        public void c(a_2 ad) {
        }

        // onAppOpenAdFailedToLoad(LoadAdError)
        public void b(LoadAdError loadAdError) {
        }
    }

    // load(Context, String adUnitId, AdRequest, int orientation, AppOpenAdLoadCallback)
    public static void a(Context context, String adUnitId, AdRequest request, int orientation, final a_3 callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    // show(Activity, FullScreenContentCallback)
    public void b(Activity activity, FullScreenContentCallback callback) {
    }
}
