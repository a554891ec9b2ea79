// Stand-in for Google Mobile Ads: InitializationStatus (obfuscated as z.b_2). No mediation adapters exist, so it
// carries nothing.
package com.google.android.gms.ads.z;

public class b_2 {
}
