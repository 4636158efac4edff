/*
 * Supplies the tabbed pages of project progress, where each position pairs a tab title with an id.
 * getItem creates a ProjectProgressPageItemFragment for that id the first time a position is
 * requested and caches it in an array. getFragements exposes that array so callers can reach pages
 * already built; slots the pager has not yet asked for stay null.
 */
package com.norbevan.zhixin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbevan.zhixin.module.mine.planningProcess.fragment.ProjectProgressPageItemFragment;

import java.util.List;

/**
 * 获取项目进展信息的 tab 布局
 */
public class ProjectProgressTabAdapter extends FragmentStatePagerAdapter {

    private List<String> mTabs;
    private List<String> mFragmentIds;
    /**
     * Cache indexed by page position and sized from fragmentIds. getCount uses mTabs, so
     * fragmentIds needs at least as many entries as there are tabs.
     */
    private ProjectProgressPageItemFragment[] getmFragments;

    public ProjectProgressTabAdapter(FragmentManager fm, List<String> tabs, List<String> fragmentIds) {
        super(fm);
        mTabs = tabs;
        mFragmentIds = fragmentIds;
        getmFragments = new ProjectProgressPageItemFragment[mFragmentIds.size()];
    }

    @Override
    public Fragment getItem(int position) {
        ProjectProgressPageItemFragment mFragment = getmFragments[position];
        //如果*[position]空，就new一个新的Fragment，并传入该位置对应的id
        if (null == mFragment) {
            mFragment = ProjectProgressPageItemFragment.newInstance(mFragmentIds.get(position));
            getmFragments[position] = mFragment;
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    public ProjectProgressPageItemFragment[] getFragements() {
        return getmFragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged, so it
        // drops each page and requests it again through getItem, which hands back the cached
        // instance.
        return POSITION_NONE;
    }
}
