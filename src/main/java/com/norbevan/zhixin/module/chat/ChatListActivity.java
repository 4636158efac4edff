package com.norbevan.zhixin.module.chat;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StatusBarUtil;
import com.norbevan.zhixin.R;

/**
 * 私信列表
 * The RongCloud conversation list, opened from the message centre. Opening a conversation is
 * RongCloud's own job (it starts ChatActivity through the rong://.../conversation/private link).
 */
public class ChatListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_view)
    TextView toolbarRightView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar(toolbar, "私信");
        // The shared toolbar's right view has no use on this list.
        toolbarRightView.setVisibility(View.GONE);
        // Blue app bar, like the search and "more" screens.
        StatusBarUtil.setAppBarColor(mActivity, ResourceUtil.getColor(R.color.colorBlue), false);
    }

    @Override
    public void toolBarBack() {
        // Back closes only this list; conversations are RongCloud's own screens.
        finish();
    }
}
