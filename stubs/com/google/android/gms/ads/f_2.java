// Stand-in for Google Mobile Ads: AdSize (obfuscated as f_2), the two banner sizes the app picks from.
package com.google.android.gms.ads;

public final class f_2 {
    // BANNER (phones)
    public static final f_2 g = new f_2(320, 50);
    // LEADERBOARD (tablets)
    public static final f_2 j = new f_2(728, 90);

    private final int width;
    private final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
