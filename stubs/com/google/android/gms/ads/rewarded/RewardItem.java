// Stand-in for Google Mobile Ads: RewardItem. The app only receives it as a parameter.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
