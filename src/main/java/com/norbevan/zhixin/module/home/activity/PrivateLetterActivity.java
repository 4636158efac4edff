/*
 * A screen that only sets activity_private_letter as its layout and runs the base class's view
 * setup; it has no data or listeners.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.zhixin.R;

public class PrivateLetterActivity extends BaseActivity{
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_letter;
    }
}
