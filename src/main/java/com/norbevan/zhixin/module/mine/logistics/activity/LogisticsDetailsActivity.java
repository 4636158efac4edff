package com.norbevan.zhixin.module.mine.logistics.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;

/**
 * 物流详情
 * Opened from a logistics row with its id as "id". The server offers no logistics details, so the
 * screen shows the record's number only.
 */
public class LogisticsDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout only needs a toolbar and a tv_content text view.
        return R.layout.screens_plain_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initTitleBar(toolbar, "物流详情");
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
        // This is null when the caller sent no "id", so the label is followed by nothing rather
        // than "null".
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_content)).setText("物流单号：" + (id == null ? "" : id));
    }

    @Override
    public void toolBarBack() {
        finish();
    }
}
