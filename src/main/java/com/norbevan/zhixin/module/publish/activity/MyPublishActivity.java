/*
 * Sets up a blue-themed toolbar, then fills a ViewPager with one MyPublishFragment per title and
 * ties the tab strip to it; the toolbar's back action closes the activity.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.publish.fragment.MyPublishFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布
 * The user's releases in three tabs: new products (index 1), purchases (2) and services (3).
 */
public class MyPublishActivity extends BaseActivity {

    /**
     * The order here fixes both the tab order and the number passed to each fragment.
     */
    private static final String[] TITLES = {"新品", "采购", "服务"};

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.screens_tab_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "我的发布");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        for (int i = 0; i < TITLES.length; i++) {
            // The numbers are one-based: i = 0 gives 1 for 新品, and i = 2 gives 3 for 服务.
            mFragments.add(MyPublishFragment.newInstance(i + 1));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // A limit of 3 is more than the two neighbours any page can have among three, so no
        // fragment is destroyed when swiping.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new CreditViewPageAdapter(getSupportFragmentManager(),
                Arrays.asList(TITLES), mFragments));
        // Must follow setAdapter, because the tabs are built from the pager's adapter at this
        // point.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
