/*
 * Supplies one BidInvitingPageItemFragment per tab to a ViewPager. Each tab's title comes from
 * mTabs, and its fragment is built from the id at the same index in mFragmentIds. Created
 * fragments are cached in an array that getFragments exposes. An entry stays null until the pager
 * first requests that position.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.mine.biddingProcess.fragment.BidInvitingPageItemFragment;

import java.util.List;

public class AllBidInvitingTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs;
    private List<String> mFragmentIds;
    private BidInvitingPageItemFragment[] mFragments;

    public AllBidInvitingTabAdapter(FragmentManager fm, List<String> mTabs, List<String> mFragmentIds) {
        super(fm);
        this.mTabs = mTabs;
        this.mFragmentIds = mFragmentIds;
        // The array is sized from the id list, while getCount uses the tab list, so the two lists
        // must have the same length or getItem indexes outside the array.
        mFragments = new BidInvitingPageItemFragment[this.mFragmentIds.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is reused, so a later getItem call for the same position returns the
        // same instance instead of building a new one.
        BidInvitingPageItemFragment fragment = mFragments[position];
        if (fragment == null) {
            fragment = BidInvitingPageItemFragment.newInstance(mFragmentIds.get(position));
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
    public BidInvitingPageItemFragment[] getFragments() {
        return mFragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager destroys
        // and re-instantiates them, calling getItem again.
        return POSITION_NONE;
    }
}
