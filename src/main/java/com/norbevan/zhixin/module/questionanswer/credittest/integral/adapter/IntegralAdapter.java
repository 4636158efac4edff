/*
 * Forwards to CreditViewPageAdapter and adds nothing, so paging, counts and titles come from the
 * lists the points screen passes in, in matching order.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.List;

/**
 * 我的积分页的 ViewPager 适配器：全部、获取、使用三个积分明细页。
 */
public class IntegralAdapter extends CreditViewPageAdapter {

    public IntegralAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
