// Stand-in for Google Mobile Ads: RewardedAdCallback (obfuscated as d0.c_2).
package com.google.android.gms.ads.d0;

public abstract class c_2 {

    // onRewardedAdClosed()
    public void a() {
    }

    // onRewardedAdFailedToShow(int errorCode)
    public void b(int errorCode) {
    }

    // onRewardedAdOpened()
    public void d() {
    }

    // onUserEarnedReward(RewardItem)
    public abstract void e(a_2 rewardItem);
}
