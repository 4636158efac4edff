package com.norbevan.zhixin.widget;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.baselib.util.GlideUtil;
import com.norbevan.zhixin.R;

/**
 * 查看大图
 * Shows the picture at the "url" extra full screen (the avatar, the resume photo); a tap closes it.
 */
public class ShowHDImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_hd_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen: no status bar over the picture.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImageView iv_hd_image = findViewById(R.id.iv_hd_image);
        String url = getIntent().getStringExtra("url");
        // Without an address the placeholder is shown.
        GlideUtil.loadImage(mContext, url == null ? "" : url, R.mipmap.nopicture, iv_hd_image);
        findViewById(R.id.fl_hd_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_hd_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
