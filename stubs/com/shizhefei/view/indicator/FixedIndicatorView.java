// Stand-in for shizhefei ViewPagerIndicator's FixedIndicatorView: a horizontal row of tabs that share the width
// equally, one per page, with the selected one marked (View.setSelected) and the scroll bar drawn with it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout implements c_2 {
    private com.shizhefei.view.indicator.e.b_2 scrollBar;
    private com.shizhefei.view.indicator.f.a_2 transitionListener;
    private OnTabClickListener tabClickListener;
    private int currentItem;
    private boolean equalWidth = true;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** false: tabs keep their own width (used by ScrollIndicatorView). */
    void setEqualWidth(boolean equalWidth) {
        this.equalWidth = equalWidth;
    }

    @Override
    public void setScrollBar(com.shizhefei.view.indicator.e.b_2 scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(com.shizhefei.view.indicator.f.a_2 listener) {
        this.transitionListener = listener;
        applySelection();
    }

    @Override
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    @Override
    public void setIndicatorAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.c();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getViewForTab(i, null, this);
            if (tab == null) {
                tab = new View(getContext());
            }
            ViewGroup.LayoutParams own = tab.getLayoutParams();
            LayoutParams lp = own == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    : (own instanceof LayoutParams ? (LayoutParams) own : generateLayoutParams(own));
            if (equalWidth) {
                lp.width = 0;
                lp.weight = 1;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(position);
                    }
                }
            });
            addView(tab, lp);
        }
        if (currentItem >= count) {
            currentItem = 0;
        }
        applySelection();
    }

    @Override
    public void setCurrentItem(int position) {
        currentItem = position;
        applySelection();
    }

    int getCurrentItem() {
        return currentItem;
    }

    private void applySelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i == currentItem;
            tab.setSelected(selected);
            if (transitionListener != null) {
                transitionListener.apply(tab, selected);
            }
        }
        invalidate();
    }

    /**
     * In this stub the bar only sits at the selected tab's bounds and jumps when the selection
     * changes, whereas the library's bar follows the pager's scroll offset between tabs.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        View tab = currentItem < getChildCount() ? getChildAt(currentItem) : null;
        boolean drawBar = scrollBar != null && tab != null;
        if (drawBar && scrollBar.isBehindTabs()) {
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
        super.dispatchDraw(canvas);
        if (drawBar && !scrollBar.isBehindTabs()) {
            scrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
