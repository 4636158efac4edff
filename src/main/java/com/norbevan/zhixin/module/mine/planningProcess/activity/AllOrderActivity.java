/*
 * Shows a toolbar, the blue status bar and a ViewPager of four order tabs. initView builds a list
 * of titles and a list of index strings and hands both lists to AllOrderTabAdapter, and pressing
 * back on the toolbar closes the activity.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AllOrderTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    AllOrderTabAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"所有订单");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);
        // Both lists are built with four entries in matching order, with index strings running
        // from "0" for the first title to "3" for the last.
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待处理");
        titleList.add("处理中");
        titleList.add("已完成");

        List<String> indexList = new ArrayList<>();
        indexList.add("0");
        indexList.add("1");
        indexList.add("2");
        indexList.add("3");

        // The offscreen limit equals the tab count of 4. Whichever page is selected, the other
        // three are within the limit, so they are kept rather than recreated when the user swipes.
        mViewPager.setOffscreenPageLimit(indexList.size());
        pageAdapter = new AllOrderTabAdapter(getSupportFragmentManager(),titleList,indexList);
        mViewPager.setAdapter(pageAdapter);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void toolBarBack() {
        // Pressing back on the toolbar simply closes this screen.
        this.finish();
    }
}
