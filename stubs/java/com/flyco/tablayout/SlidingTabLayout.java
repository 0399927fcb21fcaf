// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry): the same tab strip
// as CommonTabLayout, built from a ViewPager. Titles come from the given array or else from the
// adapter's getPageTitle; a page change moves the selection and a tap moves the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends CommonTabLayout {

    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mFollowPager = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /** May be called again after the adapter changed: the tabs are rebuilt, the pager followed once. */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mFollowPager);
        }
        mViewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        List<CharSequence> tabTitles = new ArrayList<>();
        int count = titles != null ? titles.length : adapter.getCount();
        for (int i = 0; i < count; i++) {
            tabTitles.add(titles != null ? titles[i] : adapter.getPageTitle(i));
        }
        vp.addOnPageChangeListener(mFollowPager);
        buildTabs(tabTitles, null);
        setCurrentTab(vp.getCurrentItem());
    }

    @Override
    void onTabClick(int position) {
        super.onTabClick(position);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }
}
