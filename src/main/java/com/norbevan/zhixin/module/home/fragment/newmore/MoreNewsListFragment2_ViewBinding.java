/*
 * Binds the RecyclerView and SwipeRefreshLayout of a MoreNewsListFragment2 layout to the
 * fragment's fields; unbind sets them back to null and throws if called twice.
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

public class MoreNewsListFragment2_ViewBinding implements Unbinder {
  private MoreNewsListFragment2 target;

  @UiThread
  public MoreNewsListFragment2_ViewBinding(MoreNewsListFragment2 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewsListFragment2 target = this.target;
    // target becomes null after the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
