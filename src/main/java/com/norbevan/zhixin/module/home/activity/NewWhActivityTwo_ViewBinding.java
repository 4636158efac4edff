/*
 * Looks up NewWhActivityTwo's toolbar and NoScrollWebView by id and stores them in the activity's
 * fields. unbind clears them again, and a second unbind throws.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

/**
 * Binds the toolbar and the full-height web view of NewWhActivityTwo.
 */
public class NewWhActivityTwo_ViewBinding implements Unbinder {
  private NewWhActivityTwo target;

  @UiThread
  public NewWhActivityTwo_ViewBinding(NewWhActivityTwo target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWhActivityTwo_ViewBinding(NewWhActivityTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.webview_content = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webview_content'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWhActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.webview_content = null;
  }
}
