// Stand-in for Google Mobile Ads: the legacy InterstitialAd. No ad is ever filled: every load reports failure to the
// ad listener later, on the main looper; isLoaded() answers false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // AdRequest.ERROR_CODE_NO_FILL
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // loadAd(AdRequest), called under both names
    public void loadAd(AdRequest request) {
        c(request);
    }

    public void c(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    // isLoaded()
    public boolean b() {
        return false;
    }

    // show(), called under both names: there is never an ad to show
    public void show() {
    }

    public void i() {
    }
}
