/*
 * Connects MoreNewsListFragment4 to its layout: the constructor finds the RecyclerView and
 * SwipeRefreshLayout by id and stores them in the fragment, and unbind releases them.
 */
package com.norbevan.zhixin.module.home.fragment.newmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MoreNewsListFragment4_ViewBinding implements Unbinder {
  private MoreNewsListFragment4 target;

  @UiThread
  public MoreNewsListFragment4_ViewBinding(MoreNewsListFragment4 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewsListFragment4 target = this.target;
    // target is cleared before the fields, so calling unbind a second time fails here with a clear
    // message instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
