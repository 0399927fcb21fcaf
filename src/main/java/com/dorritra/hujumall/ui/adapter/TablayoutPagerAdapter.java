package com.dorritra.hujumall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorritra.hujumall.base.BaseFragment;

import java.util.List;

/**
 * Pages of given fragments for a ViewPager tied to a tab strip. Pages are removed, not kept, when
 * the adapter is replaced, so a screen that rebuilds its tabs with a new adapter shows the new
 * fragments. Titles are read from the array on each call.
 */
public class TablayoutPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;
    private String[] mTitles;

    public TablayoutPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
