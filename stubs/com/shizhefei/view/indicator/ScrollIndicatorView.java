// Stand-in for shizhefei ViewPagerIndicator's ScrollIndicatorView: a horizontally scrolling row of tabs (each keeps
// its own width) that scrolls the selected tab into the middle.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

public class ScrollIndicatorView extends HorizontalScrollView implements c_2 {
    private final FixedIndicatorView tabRow;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabRow = new FixedIndicatorView(context);
        tabRow.setEqualWidth(false);
        addView(tabRow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScrollBar(com.shizhefei.view.indicator.e.b_2 scrollBar) {
        tabRow.setScrollBar(scrollBar);
    }

    @Override
    public void setOnTransitionListener(com.shizhefei.view.indicator.f.a_2 listener) {
        tabRow.setOnTransitionListener(listener);
    }

    @Override
    public void setIndicatorAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        tabRow.setIndicatorAdapter(adapter);
    }

    @Override
    public void setOnTabClickListener(OnTabClickListener listener) {
        tabRow.setOnTabClickListener(listener);
    }

    @Override
    public void setCurrentItem(int position) {
        tabRow.setCurrentItem(position);
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabRow.getChildAt(tabRow.getCurrentItem());
                if (tab != null) {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
    }
}
