package com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的学分页的 ViewPager 适配器：全部、获取、使用三个学分明细页；其他标签页（我的发布、答一答、更多、用户详情）也用它。
 * Page i shows the fragment at index i and takes the title at index i, so the two lists must
 * have the same length and order.
 */
public class CreditViewPageAdapter extends FragmentPagerAdapter {

    /**
     * The lists are kept as passed, not copied, so changing them later changes what the pager
     * shows.
     */
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    public CreditViewPageAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm);
        this.mTitleList = titleList;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone. A title list shorter than it makes
        // getPageTitle throw for the extra pages.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
