/*
 * Fills the activity's view fields by looking up each id under a root view and casting it to the
 * field's type, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after the layout is set. unbind may be called
 * once only; a second call throws.
 */
package com.norbevan.zhixin.module.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.EmptyView2;
import com.norbevan.zhixin.widget.ListViewInScrollView;
import com.norbevan.zhixin.widget.NoScrollWebView;

public class InformationDetails_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated call is detected.
   */
  private InformationDetails target;

  @UiThread
  public InformationDetails_ViewBinding(InformationDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetails_ViewBinding(InformationDetails target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView2.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
    target.article_title_tv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'article_title_tv'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.webViewNet = Utils.findRequiredViewAsType(source, R.id.webViewNet, "field 'webViewNet'", NoScrollWebView.class);
    target.lv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lv_comment'", ListViewInScrollView.class);
    target.tv_no_commant = Utils.findRequiredViewAsType(source, R.id.tv_no_commant, "field 'tv_no_commant'", TextView.class);
    target.tv_total_commant = Utils.findRequiredViewAsType(source, R.id.tv_total_commant, "field 'tv_total_commant'", TextView.class);
    target.iv_my_header = Utils.findRequiredViewAsType(source, R.id.iv_my_header, "field 'iv_my_header'", ShapeImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.view_like = Utils.findRequiredViewAsType(source, R.id.view_like, "field 'view_like'", RelativeLayout.class);
    target.iv_my_like = Utils.findRequiredViewAsType(source, R.id.iv_my_like, "field 'iv_my_like'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not reached
    // through it after unbinding.
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
    target.sv_content = null;
    target.article_title_tv = null;
    target.tv_source = null;
    target.tv_create_time = null;
    target.webViewNet = null;
    target.lv_comment = null;
    target.tv_no_commant = null;
    target.tv_total_commant = null;
    target.iv_my_header = null;
    target.tv_comment = null;
    target.view_like = null;
    target.iv_my_like = null;
  }
}
