// Stand-in for Google Mobile Ads: FullScreenContentCallback. Empty bodies; callers override them and call them
// through super.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    // onAdDismissedFullScreenContent()
    public void a() {
    }

    // onAdShowedFullScreenContent()
    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
