/*
 * Hosts the four quiz-level tabs: the primary, middle, high and expert fragments are placed in a
 * ViewPager in the order of TITLES, and the TabLayout is tied to that pager. The whole setup is
 * done once in initView; back on the toolbar finishes the activity.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.module.questionanswer.answergo.fragment.AnswerGoExpertFragment;
import com.norbevan.zhixin.module.questionanswer.answergo.fragment.AnswerGoHighFragment;
import com.norbevan.zhixin.module.questionanswer.answergo.fragment.AnswerGoMiddleFragment;
import com.norbevan.zhixin.module.questionanswer.answergo.fragment.AnswerGoPrimaryFragment;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 答一答
 * The quiz sets by level (初级, 中级, 高级, 专家), one fragment per tab; a set opens the quiz.
 */
public class AnswerGoActivity extends BaseActivity {

    /**
     * Tab labels, in the same order as the fragments added in initView. TITLES.length also sets
     * the pager's offscreen limit.
     */
    private static final String[] TITLES = {"初级", "中级", "高级", "专家"};

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.screens_tab_pager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "答一答");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);

        mFragments.add(AnswerGoPrimaryFragment.newInstance());
        mFragments.add(AnswerGoMiddleFragment.newInstance());
        mFragments.add(AnswerGoHighFragment.newInstance());
        mFragments.add(AnswerGoExpertFragment.newInstance());

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // With four pages and a limit of 4 on each side, every page lies within range of any other
        // (farthest distance 3), so all four fragments stay alive while swiping.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new CreditViewPageAdapter(getSupportFragmentManager(),
                Arrays.asList(TITLES), mFragments));
        // The tabs take their labels from the pager's adapter, so they show TITLES in order.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
