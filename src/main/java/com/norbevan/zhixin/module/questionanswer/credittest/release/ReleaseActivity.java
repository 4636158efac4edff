/*
 * Shows the user's releases on one screen, as three list fragments in a ViewPager that is linked
 * to a TabLayout, under a titled toolbar with the status bar tinted colorBlue. initView sets up
 * the toolbar title and status bar colour. initData then builds the fragment list and the title
 * list, wraps both in ReleaseActivityAdapter with the support fragment manager, and gives that
 * adapter to the pager. The tab layout is linked to the pager only after the pager has its
 * adapter.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.credittest.release.adapter.ReleaseActivityAdapter;
import com.norbevan.zhixin.module.questionanswer.credittest.release.fragment.ReleaseAllFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.release.fragment.ReleaseArticleFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.release.fragment.ReleaseQuestionsFragment;

import java.util.ArrayList;
import java.util.List;

public class ReleaseActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.release_view_pager)
    ViewPager release_view_pager;
    @BindView(R.id.release_tab_layout)
    TabLayout release_tab_layout;
    private ReleaseActivityAdapter mReleaseActivityAdapter;
    /**
     * Holds the pages in tab order, and index i here pairs with index i of mTitleList.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(mToolbar,"我的发布");
        // The colour is read through ResourceUtil so the status bar matches the app's colour
        // resource.
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue),false);
    }

    @Override
    protected void initData() {
        super.initData();
        release_tab_layout.addTab(release_tab_layout.newTab().setText("全部"));
        release_tab_layout.addTab(release_tab_layout.newTab().setText("提问"));
        release_tab_layout.addTab(release_tab_layout.newTab().setText("文章"));
        mFragmentList = new ArrayList<>();
        mFragmentList.add(ReleaseAllFragment.newInstance());
        mFragmentList.add(ReleaseQuestionsFragment.newInstance());
        mFragmentList.add(ReleaseArticleFragment.newInstance());

        mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("提问");
        mTitleList.add("文章");
        // Both lists go to the adapter together, so a new page must be added to both lists at the
        // same position.
        mReleaseActivityAdapter = new ReleaseActivityAdapter(getSupportFragmentManager(),mTitleList,mFragmentList);
        release_view_pager.setAdapter(mReleaseActivityAdapter);
        // Runs after setAdapter so the tabs follow the pager's pages, keeping swipes and tab taps
        // in step.
        release_tab_layout.setupWithViewPager(release_view_pager);
    }

    @Override
    public void toolBarBack() {
        // The toolbar's back action closes this activity and returns to the previous screen.
        finish();
    }
}
