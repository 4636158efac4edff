/*
 * Connects MoreNewsListFragment3 to its inflated layout: the constructor finds the list and
 * refresh views by id and writes them into the fragment's fields, and unbind clears them again.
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

public class MoreNewsListFragment3_ViewBinding implements Unbinder {
  private MoreNewsListFragment3 target;

  @UiThread
  public MoreNewsListFragment3_ViewBinding(MoreNewsListFragment3 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewsListFragment3 target = this.target;
    // Nulling target first makes a second unbind throw instead of running twice; the view fields
    // are then nulled so the fragment holds no views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
