/*
 * Shows a toolbar and a three-tab pager of bid lists, with the same title and type-code pairing as
 * the bid-inviting screen but using the bidding tab adapter. It handles no activity results, so
 * its pages are not reloaded on return. The toolbar back action simply finishes the activity.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AllBiddingTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllBiddingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    AllBiddingTabAdapter pageAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"所有投标");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);

        List<String> titleArr = new ArrayList<>();
        titleArr.add("全部");
        titleArr.add("未中标");
        titleArr.add("已中标");

        // Each type code belongs to the title at the same index, so the two lists must have equal
        // length.
        List<String> typeArr = new ArrayList<>();
        typeArr.add("0");
        typeArr.add("2");
        typeArr.add("3");

        // A limit equal to the page count keeps all three page fragments alive while swiping.
        mViewPager.setOffscreenPageLimit(typeArr.size());
        pageAdapter = new AllBiddingTabAdapter(getSupportFragmentManager(),titleArr,typeArr);
        mViewPager.setAdapter(pageAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void toolBarBack() {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bidding;
    }
}
