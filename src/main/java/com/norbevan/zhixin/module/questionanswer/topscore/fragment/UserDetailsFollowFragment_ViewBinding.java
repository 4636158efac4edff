/*
 * Binds UserDetailsFollowFragment's listView and mSwipeRefreshLayout to views inside an inflated
 * root view, and clears both again on unbind. The constructor is marked for the UI thread, and
 * after unbind this object holds no target.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class UserDetailsFollowFragment_ViewBinding implements Unbinder {
  private UserDetailsFollowFragment target;

  @UiThread
  public UserDetailsFollowFragment_ViewBinding(UserDetailsFollowFragment target, View source) {
    this.target = target;

    // Each lookup requires its id to exist and to be of the given type, otherwise it throws, so
    // the layout must hold both a RecyclerView and a SwipeRefreshLayout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsFollowFragment target = this.target;
    // target is nulled after the first unbind, so calling it again throws rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mSwipeRefreshLayout = null;
  }
}
