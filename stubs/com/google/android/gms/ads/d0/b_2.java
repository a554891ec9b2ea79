// Stand-in for Google Mobile Ads: the legacy RewardedAd (obfuscated as d0.b_2). No ad is ever filled: every load
// reports failure to the load callback later, on the main looper; isLoaded() answers false and show() does
// nothing, so no reward is ever earned.
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class b_2 {
    // AdRequest.ERROR_CODE_NO_FILL
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private final String adUnitId;

    public b_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    // isLoaded()
    public boolean a() {
        return false;
    }

    // loadAd(AdRequest, RewardedAdLoadCallback)
    public void b(AdRequest request, final d_2 loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.a(ERROR_CODE_NO_FILL);
            }
        });
    }

    // show(Activity, RewardedAdCallback): there is never an ad to show
    public void c(Activity activity, c_2 callback) {
    }
}
