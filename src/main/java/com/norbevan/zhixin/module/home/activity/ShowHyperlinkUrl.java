/*
 * Opens the address passed in the "url" intent extra in a WebView when the screen is set up.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.zhixin.R;

public class ShowHyperlinkUrl extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The intent must carry extras; a missing bundle throws, and a missing key gives a null
        // url.
        url = getIntent().getExtras().getString("url");
        webview.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_hyperlink_url;
    }
}
