/*
 * Finds ShowHyperlinkUrl's WebView by id, stores it in the activity's webview field, and clears
 * that field again on unbind.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Binds the web view of ShowHyperlinkUrl.
 */
public class ShowHyperlinkUrl_ViewBinding implements Unbinder {
  private ShowHyperlinkUrl target;

  @UiThread
  public ShowHyperlinkUrl_ViewBinding(ShowHyperlinkUrl target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHyperlinkUrl_ViewBinding(ShowHyperlinkUrl target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowHyperlinkUrl target = this.target;
    // A null target means the binding was already undone, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
