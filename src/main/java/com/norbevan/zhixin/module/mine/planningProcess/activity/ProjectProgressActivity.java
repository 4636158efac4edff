/*
 * Hosts a tabbed pager of project progress lists. The toolbar and status bar are styled first.
 * Three tab titles are then paired by position with the status ids "-1", "0" and "1" and handed to
 * ProjectProgressTabAdapter, whose getFragements supplies the ProjectProgressPageItemFragment
 * pages. The adapter is kept in a field so that, when a result for request code 1008 carries
 * alterPlanSuccess equal to 1, every page fragment it holds is told to reload.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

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
import com.norbevan.zhixin.adapter.ProjectProgressTabAdapter;
import com.norbevan.zhixin.module.mine.planningProcess.fragment.ProjectProgressPageItemFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectProgressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;

    ProjectProgressTabAdapter pageAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleBar(mToolbar, "工作进度");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未完成");
        titles.add("已完成");

        // The ids must stay the same length and order as titles, because the adapter gets both
        // lists and each position pairs a title with its id.
        List<String> ids = new ArrayList<>();
        ids.add("-1");
        ids.add("0");
        ids.add("1");
        // Using the page count, 3, as the offscreen limit keeps every tab's fragment alive once
        // created, so the reload loop in onActivityResult can reach pages that are off screen.
        mViewPager.setOffscreenPageLimit(ids.size());
        pageAdapter = new ProjectProgressTabAdapter(getSupportFragmentManager(), titles, ids);
        mViewPager.setAdapter(pageAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void toolBarBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_progress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008 && data != null) {
            // A missing extra reads as 0, so only an explicit 1 triggers a reload.
            int code = data.getIntExtra("alterPlanSuccess",0);
            if (code == 1){
                ProjectProgressPageItemFragment[] fragments = pageAdapter.getFragements();
                if (fragments != null) {
                    for (int i = 0; i < fragments.length ; i++ ) {
                        ProjectProgressPageItemFragment fragment = fragments[i];
                        // Slots for pages that have not been built yet may be null and are
                        // skipped.
                        if (fragment != null){
                            fragment.refreshData();
                        }
                    }
                }
            }
        }

    }
}
