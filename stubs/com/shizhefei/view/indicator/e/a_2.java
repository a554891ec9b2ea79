// Stand-in for shizhefei ViewPagerIndicator's ColorBar (obfuscated name a_2): a plain colour bar, height in px
// (0: the selected tab's full height), drawn with the selected tab.
package com.shizhefei.view.indicator.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class a_2 implements b_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final b_2.a_2 gravity;

    public a_2(Context context, int color, int height) {
        this(context, color, height, b_2.a_2.BOTTOM);
    }

    public a_2(Context context, int color, int height, b_2.a_2 gravity) {
        paint.setColor(color);
        this.height = height;
        this.gravity = gravity;
    }

    @Override
    public boolean isBehindTabs() {
        return gravity == b_2.a_2.g;
    }

    @Override
    public void draw(Canvas canvas, int left, int right, int containerHeight) {
        int barHeight = height > 0 ? height : containerHeight;
        int top = gravity == b_2.a_2.g ? (containerHeight - barHeight) / 2 : containerHeight - barHeight;
        canvas.drawRect(left, top, right, top + barHeight, paint);
    }
}
