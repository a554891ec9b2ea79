// Stand-in for shizhefei ViewPagerIndicator's BannerComponent (obfuscated name a_2): an IndicatorViewPager whose
// pager advances to the next page (wrapping) every N ms on the main looper while auto-play is on.
package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class a_2 extends IndicatorViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoPlayTime = 3000;
    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };

    /** indicatorClickable: whether tapping a tab of the indicator switches the page. */
    public a_2(c_2 indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        if (!indicatorClickable) {
            indicator.setOnTabClickListener(null);
        }
    }

    /** setAutoPlayTime (ms) */
    public void k(long time) {
        autoPlayTime = time;
    }

    /** startAutoPlay */
    public void m() {
        handler.removeCallbacks(playNext);
        handler.postDelayed(playNext, autoPlayTime);
    }

    /** stopAutoPlay */
    public void n() {
        handler.removeCallbacks(playNext);
    }
}
