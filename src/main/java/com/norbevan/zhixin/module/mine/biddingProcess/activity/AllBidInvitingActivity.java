/*
 * Shows a toolbar and a three-tab pager of bid-inviting lists, and reloads the pages when a
 * returning screen asks for it. initView builds two parallel lists, tab titles and type codes, and
 * hands both to the tab adapter. onActivityResult later walks the adapter's fragments and calls
 * refreshData on each.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.AllBidInvitingTabAdapter;
import com.norbevan.zhixin.module.mine.biddingProcess.fragment.BidInvitingPageItemFragment;

import java.util.ArrayList;
import java.util.List;

public class AllBidInvitingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    AllBidInvitingTabAdapter pageAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"所有招标");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);

        // Titles and type codes pair up by index: the first tab gets "0", the second "2" and the
        // third "3". Both lists must stay the same length.
        List<String> titleArr = new ArrayList<>();
        titleArr.add("全部");
        titleArr.add("未完成");
        titleArr.add("已完成");

        List<String> typeArr = new ArrayList<>();
        typeArr.add("0");
        typeArr.add("2");
        typeArr.add("3");

        // A limit equal to the page count keeps all three page fragments alive while swiping. That
        // way onActivityResult can refresh pages that are not on screen.
        mViewPager.setOffscreenPageLimit(typeArr.size());
        pageAdapter = new AllBidInvitingTabAdapter(getSupportFragmentManager(),titleArr,typeArr);
        mViewPager.setAdapter(pageAdapter);

    }

    /**
     * 刷新界面
     * @param requestCode 请求码
     * @param resultCode 请求结果码
     * @param data intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1006 that carry an Intent are handled. The extra
        // neetRefresh must be 1 to reload; a missing extra reads as 0 and changes nothing.
        if (requestCode == 1006 && data != null) {
            int neetRefresh = data.getIntExtra("neetRefresh",0);
            if (neetRefresh == 1) {
                // 需要刷新界面
                BidInvitingPageItemFragment[] fragmentArr = this.pageAdapter.getFragments();
                for (int i = 0;i < fragmentArr.length;i++) {
                    BidInvitingPageItemFragment pageFragment = fragmentArr[i];
                    // Null slots in the adapter's array are skipped, so only existing pages are
                    // refreshed.
                    if (pageFragment != null) {
                        pageFragment.refreshData();
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bid_inviting;
    }
}
