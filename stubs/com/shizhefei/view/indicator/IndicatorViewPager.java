// Stand-in for shizhefei ViewPagerIndicator's IndicatorViewPager: ties an indicator (tab row) to a ViewPager, with
// its two adapters (fragment pages / view pages) that also supply the tab views. Members keep the names the project
// calls them by (obfuscated ones such as e() = setAdapter and b() = getCurrentItem included).
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class IndicatorViewPager {
    protected final c_2 indicatorView;
    protected final ViewPager viewPager;

    public IndicatorViewPager(c_2 indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
            }
        });
        indicator.setOnTabClickListener(new c_2.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                IndicatorViewPager.this.viewPager.setCurrentItem(position, false);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setIndicatorAdapter(adapter);
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /** setAdapter */
    public void e(IndicatorPagerAdapter adapter) {
        setAdapter(adapter);
    }

    /** getCurrentItem */
    public int b() {
        return viewPager.getCurrentItem();
    }

    /** Common part of the two adapters: page count, tab views and the real PagerAdapter for the ViewPager. */
    public static abstract class IndicatorPagerAdapter {
        /** getCount */
        public abstract int c();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract PagerAdapter getPagerAdapter();
    }

    /** Pages are fragments, served through a real FragmentPagerAdapter (which sets each page's user-visible hint). */
    public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.c();
                }

                @Override
                public Fragment getItem(int position) {
                    return IndicatorFragmentPagerAdapter.this.g(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        /** getFragmentForPage */
        public abstract Fragment g(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /** Subclasses override either this or j(). */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return j(position, convertView, container);
        }

        /** getViewForTab, under its obfuscated name. */
        public View j(int position, View convertView, ViewGroup container) {
            return null;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    /** Pages are plain views, served through a real PagerAdapter that recycles removed pages. */
    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        private final ArrayList<View> recycledPages = new ArrayList<>();
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.c();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = recycledPages.isEmpty() ? null : recycledPages.remove(recycledPages.size() - 1);
                View page = k(position, convertView, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View page = (View) object;
                container.removeView(page);
                recycledPages.add(page);
            }
        };

        /** getViewForPage */
        public abstract View k(int position, View convertView, ViewGroup container);

        /** getViewForTab */
        public abstract View l(int position, View convertView, ViewGroup container);

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            return l(position, convertView, container);
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
