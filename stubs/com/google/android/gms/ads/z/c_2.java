// Stand-in for Google Mobile Ads: OnInitializationCompleteListener (obfuscated as z.c_2).
package com.google.android.gms.ads.z;

public interface c_2 {
    // onInitializationComplete(InitializationStatus)
    void a(b_2 status);
}
