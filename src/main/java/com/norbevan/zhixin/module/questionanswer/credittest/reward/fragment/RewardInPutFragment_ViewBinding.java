/*
 * Wires RewardInPutFragment's list and swipe layout from the inflated view and later detaches
 * them. The constructor must run before the fragment uses either field, and unbind may run only
 * once per binding.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class RewardInPutFragment_ViewBinding implements Unbinder {
  private RewardInPutFragment target;

  @UiThread
  public RewardInPutFragment_ViewBinding(RewardInPutFragment target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type, so a layout without these ids cannot bind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.reward_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardInPutFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
