// Stand-in for shizhefei ViewPagerIndicator's ScrollBar (obfuscated name b_2): the bar an indicator draws with its
// selected tab, and its Gravity enum (a_2).
package com.shizhefei.view.indicator.e;

import android.graphics.Canvas;

public interface b_2 {

    /** Gravity: where the bar sits relative to the selected tab. */
    enum a_2 {
        /** along the bottom edge, over the tab (default) */
        BOTTOM,
        /** centred vertically, behind the tab (the obfuscated constant the project uses) */
        g
    }

    /** true when the bar is drawn before (behind) the tab views. */
    boolean isBehindTabs();

    /** Draws the bar for a selected tab spanning left..right in a container of this height. */
    void draw(Canvas canvas, int left, int right, int containerHeight);
}
