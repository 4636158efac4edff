/*
 * Chat screen that turns on RongIM's new-message and unread-message icons, reads targetId and
 * title from the query of the launching intent's data URI, logs them, and shows the title in the
 * toolbar; the back action finishes the activity.
 */
package com.norbevan.zhixin.module.chat;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.R;

import io.rong.imkit.RongIM;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        RongIM rongIM = RongIM.getInstance();
        rongIM.enableNewComingMessageIcon(true);
        rongIM.enableUnreadMessageIcon(true);
        // The intent must carry a data URI, or getData() is null and this line throws; an absent
        // parameter simply gives null.
        String targetId = getIntent().getData().getQueryParameter("targetId");
        String title = getIntent().getData().getQueryParameter("title");
        LogUtil.d("targetId=  "+targetId+"   title=  "+title);
        initTitleBar(toolbar,title);
    }

    @Override
    public void toolBarBack() {
       finish();
    }
}
