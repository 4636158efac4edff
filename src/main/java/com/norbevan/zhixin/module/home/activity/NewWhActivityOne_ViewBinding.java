/*
 * Binds NewWhActivityOne's six view fields to views found by id under a root view, and clears them
 * again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view has a different type.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class NewWhActivityOne_ViewBinding implements Unbinder {
  private NewWhActivityOne target;

  @UiThread
  public NewWhActivityOne_ViewBinding(NewWhActivityOne target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWhActivityOne_ViewBinding(NewWhActivityOne target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.list_view2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.wh_head_tv = Utils.findRequiredViewAsType(source, R.id.wh_head_tv, "field 'wh_head_tv'", TextView.class);
    target.wh_head_tv2 = Utils.findRequiredViewAsType(source, R.id.wh_head_tv2, "field 'wh_head_tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWhActivityOne target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code running later must not touch them.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mSwipeRefreshLayout = null;
    target.wh_head_tv = null;
    target.wh_head_tv2 = null;
  }
}
