/*
 * Gives a ViewPager one LogisticsPageItemFragment per tab, titled from mTabs and built from the id
 * at the same index in mFragmentIds. Fragments are cached by position on first request.
 * getFragments lets the caller reach the pages created so far. Slots for pages never shown remain
 * null.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.mine.logistics.fragment.LogisticsPageItemFragment;

import java.util.List;

public class AllLogisticsTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs;
    private List<String> mFragmentIds;
    private LogisticsPageItemFragment[] mFragments;

    public AllLogisticsTabAdapter(FragmentManager fm, List<String> mTabs, List<String> mFragmentIds) {
        super(fm);
        this.mTabs = mTabs;
        this.mFragmentIds = mFragmentIds;
        // The cache length is taken from the id list, while the count is taken from the tab list,
        // so the two must have equal length.
        mFragments = new LogisticsPageItemFragment[this.mFragmentIds.size()];
    }

    @Override
    public Fragment getItem(int position) {
        LogisticsPageItemFragment fragment = mFragments[position];
        if (fragment == null) {
            fragment = LogisticsPageItemFragment.newInstance(mFragmentIds.get(position));
            mFragments[position] = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    /**
     * 获取已加载到内存的fragment
     *
     * @return
     */
    public LogisticsPageItemFragment[] getFragments() {
        // The internal array itself is returned, not a copy. Entries may be null for positions the
        // pager has not requested yet.
        return mFragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt through getItem when notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }
}
