/*
 * Placeholder screen that only supplies layout_fragment_not_open, with no presenter, data loading
 * or listeners.
 */
package com.norbevan.zhixin.module.home.fragment.newmore;

import com.norbevan.baselib.base.BaseFragment;
import com.norbevan.zhixin.R;

public class MoreNewsListNotDataFragment extends BaseFragment {

    public static MoreNewsListNotDataFragment newInstance() {
        return new MoreNewsListNotDataFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_not_open;
    }
}
