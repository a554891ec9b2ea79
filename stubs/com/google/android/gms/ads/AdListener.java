// Stand-in for Google Mobile Ads: AdListener (the callbacks of an interstitial ad). Empty bodies; callers override
// them and call them through super.
package com.google.android.gms.ads;

public abstract class AdListener {

    // onAdClosed()
    public void C() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
