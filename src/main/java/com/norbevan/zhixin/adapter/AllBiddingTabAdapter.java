/*
 * Feeds a ViewPager with one BiddingPageItemFragment per tab. Tab titles come from mTabs, and each
 * fragment is created from the matching entry of mFragmentIds. Each fragment is created only once
 * and kept in an array indexed by position. Unlike some sibling adapters, this one does not expose
 * that array.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.mine.biddingProcess.fragment.BiddingPageItemFragment;

import java.util.List;

public class AllBiddingTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs;
    private List<String> mFragmentIds;
    private BiddingPageItemFragment[] mFragments;

    public AllBiddingTabAdapter(FragmentManager fm, List<String> mTabs, List<String> mFragmentIds) {
        super(fm);
        this.mTabs = mTabs;
        this.mFragmentIds = mFragmentIds;
        // The cache length follows mFragmentIds, but the page count follows mTabs, so both lists
        // need the same size.
        mFragments = new BiddingPageItemFragment[this.mFragmentIds.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is built lazily on first request and then reused, e.g. repeated calls for
        // position 1 return one instance.
        BiddingPageItemFragment fragment = mFragments[position];
        if (fragment == null) {
            fragment = BiddingPageItemFragment.newInstance(mFragmentIds.get(position));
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
        // Returning POSITION_NONE makes notifyDataSetChanged treat all pages as stale and request
        // them again through getItem.
        return POSITION_NONE;
    }
}
