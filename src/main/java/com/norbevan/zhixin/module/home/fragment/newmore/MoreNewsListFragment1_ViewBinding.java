/*
 * Finds the list and its swipe-refresh container in a MoreNewsListFragment1 layout and stores them
 * in the fragment's fields; unbind clears both fields and may run only once.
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

public class MoreNewsListFragment1_ViewBinding implements Unbinder {
  private MoreNewsListFragment1 target;

  @UiThread
  public MoreNewsListFragment1_ViewBinding(MoreNewsListFragment1 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewsListFragment1 target = this.target;
    // A second unbind throws here, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
