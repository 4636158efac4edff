/*
 * Shows an HTML string from the "Content" extra in a web view, under the toolbar title from the
 * "title" extra. initView configures the web view's settings, then initData reads both extras,
 * sets the title bar and loads the HTML, so the settings are in place before the page is loaded.
 */
package com.norbevan.zhixin.module.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseActivity;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

public class NewWhActivityTwo extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private String title;
    @BindView(R.id.webview_content)
    NoScrollWebView webview_content;
    private String htmlStr;
    private String hyperlinkUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWebView();
    }

    private void initWebView() {
        webview_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webview_content.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Text autosizing is used from API 19 up; older versions get the normal layout algorithm.
        if (Build.VERSION.SDK_INT >= 19) {
            webview_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT>=21){
            webview_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webview_content.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // setData calls replace on this value, so the "Content" extra must be present and
        // non-null.
        htmlStr = getIntent().getExtras().getString("Content");
        title = getIntent().getExtras().getString("title");
        initTitleBar(mToolbar, title);
        setData();
    }

    private void setData() {
        // Turns backslash-escaped quotes into plain ones, so that attribute values parse as HTML:
        // src=\"a.png\" becomes src="a.png".
        htmlStr = htmlStr.replace("\\\"", "\"");
        // Joins "< img" into "<img", since a tag name after a space would not be read as an image
        // tag.
        htmlStr = htmlStr.replace("< img", "<img");
        // Loads the string directly as text/html with an empty base URL and no history URL, so
        // relative links in the content have no base to resolve against.
        webview_content.loadDataWithBaseURL("", htmlStr, "text/html", "charset=UTF-8", null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wh_two;
    }
}
