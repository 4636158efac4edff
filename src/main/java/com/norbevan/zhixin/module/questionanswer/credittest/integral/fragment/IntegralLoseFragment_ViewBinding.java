/*
 * Wires IntegralLoseFragment's two @BindView fields to views found under a given root view, and
 * clears them again on unbind.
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

public class IntegralLoseFragment_ViewBinding implements Unbinder {
  private IntegralLoseFragment target;

  @UiThread
  public IntegralLoseFragment_ViewBinding(IntegralLoseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the root view must contain both ids with matching types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralLoseFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
