/*
 * Binds a BiddingPageItemFragment's list and pull-to-refresh views out of an inflated view tree,
 * then clears them again on unbind. The constructor looks each view up by id and assigns it
 * straight into the fragment's fields. Unbind nulls those fields and drops the target.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class BiddingPageItemFragment_ViewBinding implements Unbinder {
  private BiddingPageItemFragment target;

  @UiThread
  public BiddingPageItemFragment_ViewBinding(BiddingPageItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingPageItemFragment target = this.target;
    // Because the target is nulled just below, a second unbind call fails here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
