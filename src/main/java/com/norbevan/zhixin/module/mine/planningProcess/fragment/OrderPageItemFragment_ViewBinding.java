/*
 * Ties OrderPageItemFragment's list and swipe layout fields to views found by resource id in the
 * given root view, casting each one to its declared type.
 */
package com.norbevan.zhixin.module.mine.planningProcess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class OrderPageItemFragment_ViewBinding implements Unbinder {
  private OrderPageItemFragment target;

  @UiThread
  public OrderPageItemFragment_ViewBinding(OrderPageItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPageItemFragment target = this.target;
    // A null target marks the bindings as already released, so unbind works once and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
