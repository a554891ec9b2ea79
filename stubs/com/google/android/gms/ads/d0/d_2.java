// Stand-in for Google Mobile Ads: RewardedAdLoadCallback (obfuscated as d0.d_2).
package com.google.android.gms.ads.d0;

public abstract class d_2 {

    // onRewardedAdFailedToLoad(int errorCode)
    public void a(int errorCode) {
    }

    // onRewardedAdLoaded()
    public void c() {
    }
}
