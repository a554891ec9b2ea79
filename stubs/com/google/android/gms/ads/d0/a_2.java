// Stand-in for Google Mobile Ads: RewardItem (obfuscated as d0.a_2). The app only receives it as a parameter.
package com.google.android.gms.ads.d0;

public interface a_2 {
}
