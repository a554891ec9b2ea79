// Stand-in for Google Mobile Ads: AdSize, the two banner sizes the app picks from.
package com.google.android.gms.ads;

public final class AdSize {
    // phones
    public static final AdSize BANNER = new AdSize(320, 50);
    // tablets
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
