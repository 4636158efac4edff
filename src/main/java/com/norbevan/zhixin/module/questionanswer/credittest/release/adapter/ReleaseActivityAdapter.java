/*
 * Forwards to CreditViewPageAdapter without adding behaviour; the release screen supplies its
 * three list pages and their titles in the same order.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.norbevan.zhixin.module.questionanswer.credittest.credit.adapter.CreditViewPageAdapter;

import java.util.List;

/**
 * 我的发布页的 ViewPager 适配器：全部、提问、文章三个列表页。
 */
public class ReleaseActivityAdapter extends CreditViewPageAdapter {

    public ReleaseActivityAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
