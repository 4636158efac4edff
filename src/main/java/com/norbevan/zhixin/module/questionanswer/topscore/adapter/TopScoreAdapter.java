/*
 * ViewPager adapter for the leaderboard screen that adds nothing of its own, passing the fragment
 * manager, tab titles and pages straight to CreditViewPageAdapter.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.List;

/**
 * 排行榜页的 ViewPager 适配器：月度榜、年度榜、专家库三个榜单页。
 */
public class TopScoreAdapter extends CreditViewPageAdapter {

    public TopScoreAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
