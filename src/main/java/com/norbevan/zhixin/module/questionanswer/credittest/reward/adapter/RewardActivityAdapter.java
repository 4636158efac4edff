/*
 * Forwards to CreditViewPageAdapter without adding behaviour; the reward screen supplies its two
 * list pages and their titles in the same order.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.List;

/**
 * 打赏明细页的 ViewPager 适配器：我收到的打赏、我打赏出去的两个列表页。
 */
public class RewardActivityAdapter extends CreditViewPageAdapter {

    public RewardActivityAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
