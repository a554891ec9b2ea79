// Stand-in for shizhefei ViewPagerIndicator: the Indicator interface (obfuscated name c_2), a row of tab views that
// follows a ViewPager. Implemented by FixedIndicatorView and ScrollIndicatorView.
package com.shizhefei.view.indicator;

public interface c_2 {

    /** Told when a tab is tapped. */
    interface OnTabClickListener {
        void onTabClick(int position);
    }

    /** Sets the bar drawn with the selected tab. */
    void setScrollBar(com.shizhefei.view.indicator.e.b_2 scrollBar);

    /** Sets the listener that restyles the tab views when the selection changes. */
    void setOnTransitionListener(com.shizhefei.view.indicator.f.a_2 listener);

    /** Rebuilds the tab views from the adapter (one per page). */
    void setIndicatorAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    void setOnTabClickListener(OnTabClickListener listener);

    /** Marks the tab at this position as the selected one. */
    void setCurrentItem(int position);
}
