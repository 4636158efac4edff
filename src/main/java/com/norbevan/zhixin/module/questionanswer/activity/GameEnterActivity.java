/*
 * Shows a placeholder screen in the shared plain-text layout, with a toolbar titled 游戏, a blue
 * status bar and a fixed message in tv_content.
 */
package com.norbevan.zhixin.module.questionanswer.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;

/**
 * 游戏
 * Opened from the Q&A tab's game entry; the game itself is not open yet.
 */
public class GameEnterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.screens_plain_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "游戏");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        ((TextView) findViewById(R.id.tv_content)).setText("游戏模块尚未开通");
    }

    @Override
    public void toolBarBack() {
        // The toolbar's back action closes this screen and returns to whatever started it.
        finish();
    }
}
