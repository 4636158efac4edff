/*
 * Supplies one InformationItemFragment page per fragment id, titled by the matching entry of
 * mTabs, for a pager that pairs tabs with content. Fragments are created lazily on first request
 * and kept in an array by position.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.information.fragment.InformationItemFragment;

import java.util.List;

public class InformationTopTabAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabs;
    private List<String> mFragmentIds;
    private InformationItemFragment[] getmFragments;

    public InformationTopTabAdapter(FragmentManager fm, List<String> mTabs, List<String> fragmentIds) {
        super(fm);
        this.mTabs = mTabs;
        this.mFragmentIds = fragmentIds;
        // The cache array is sized by the id list while getCount uses the tab list, so both lists
        // must have the same length.
        getmFragments = new InformationItemFragment[mFragmentIds.size()];


    }
    @Override
    public Fragment getItem(int position) {
        // Each position creates its fragment once, for example position 2 uses the third id, and
        // later requests return the cached instance.
        InformationItemFragment f = getmFragments[position];
        if (f == null) {
            f = InformationItemFragment.newInstance(mFragmentIds.get(position));
            getmFragments[position] = (f);
        }
        return f;
    }

    public int getCount() {
        return mTabs.size();
    }

    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged, so pages are rebuilt through getItem.
        return POSITION_NONE;
    }
}
