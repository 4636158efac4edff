/*
 * Provides a ViewPager with one OrderPageItemFragment per tab. Each page is titled from mTabs and
 * built from the id at the same index of mFragmentIds. Created fragments are cached by position
 * and reused on later requests. No accessor for the cache is provided here.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.mine.planningProcess.fragment.OrderPageItemFragment;

import java.util.List;

public class AllOrderTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs;
    private List<String> mFragmentIds;
    private OrderPageItemFragment[] mFragments;

    public AllOrderTabAdapter(FragmentManager fm, List<String> mTabs, List<String> mFragmentIds) {
        super(fm);
        this.mTabs = mTabs;
        this.mFragmentIds = mFragmentIds;
        // The array length comes from mFragmentIds, but getCount returns mTabs.size(), so unequal
        // lists break getItem.
        mFragments = new OrderPageItemFragment[this.mFragmentIds.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // The instance is created from its id only on the first request for that position and
        // reused afterwards.
        OrderPageItemFragment fragment = mFragments[position];
        if (fragment == null) {
            fragment = OrderPageItemFragment.newInstance(mFragmentIds.get(position));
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page changed, so notifyDataSetChanged
        // re-requests them all.
        return POSITION_NONE;
    }
}
