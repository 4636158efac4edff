/*
 * Shows six list fragments in a ViewPager under a TabLayout. Titles and fragments are kept in two
 * lists matched by position, and CreditViewPageAdapter pairs them into pages. setupWithViewPager
 * ties the tab row to the pager, so tab taps and swipes move together.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.home.fragment.HomeFragment;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListFragment1;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListFragment2;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListFragment3;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListFragment4;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListFragment5;
import com.norbevan.zhixin.module.home.fragment.newmore.MoreNewsListNotDataFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 * Opened from the home "new" list's "more" link. Its first four tabs are the full lists of the
 * home tabs (新品, 行业资讯, 技术文章, 标讯), followed by 知识百科 and a tab not open yet. The
 * "index" extra (0 based) picks the tab shown first.
 */
public class MoreNewsListActivity extends BaseActivity {

    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.screens_tab_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mToolbar = findViewById(R.id.toolbar);
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewpager);
        initTitleBar(mToolbar, "更多");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        // The home titles come first so their positions line up with MoreNewsListFragment1
        // onwards; adding or removing a title needs the matching fragment change.
        for (String title : HomeFragment.NEW_TITLES) {
            mTitles.add(title);
        }
        mTitles.add("知识百科");
        mTitles.add("其他");

        mFragments.add(MoreNewsListFragment1.newInstance());
        mFragments.add(MoreNewsListFragment2.newInstance());
        mFragments.add(MoreNewsListFragment3.newInstance());
        mFragments.add(MoreNewsListFragment4.newInstance());
        mFragments.add(MoreNewsListFragment5.newInstance());
        mFragments.add(MoreNewsListNotDataFragment.newInstance());

        // Scrollable mode lets the six tabs run past the screen width instead of being squeezed.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new CreditViewPageAdapter(getSupportFragmentManager(), mTitles, mFragments));
        mTabLayout.setupWithViewPager(mViewPager);

        int index = getIntent().getIntExtra("index", 0);
        // 0 is already the pager's first page, and an out-of-range index such as 6 or -1 is
        // ignored. Example: 3 opens MoreNewsListFragment4 without a scroll animation.
        if (index > 0 && index < mFragments.size()) {
            mViewPager.setCurrentItem(index, false);
        }
    }
}
