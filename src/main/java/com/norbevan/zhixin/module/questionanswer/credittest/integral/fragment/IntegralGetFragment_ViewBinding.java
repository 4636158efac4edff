/*
 * Connects IntegralGetFragment's list and refresh layout fields to views under the given root
 * view, and clears them in unbind. A lookup throws if its id is absent or the view has an
 * unexpected type.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class IntegralGetFragment_ViewBinding implements Unbinder {
  private IntegralGetFragment target;

  @UiThread
  public IntegralGetFragment_ViewBinding(IntegralGetFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any later unbind throw, so the fields are cleared only once.
    IntegralGetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
