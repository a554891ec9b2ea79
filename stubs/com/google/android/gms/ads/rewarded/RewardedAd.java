// Stand-in for Google Mobile Ads: the legacy RewardedAd. No ad is ever filled: every load
// reports failure to the load callback later, on the main looper; isLoaded() answers false and show() does
// nothing, so no reward is ever earned.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    // AdRequest.ERROR_CODE_NO_FILL
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onRewardedAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    // there is never an ad to show
    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
