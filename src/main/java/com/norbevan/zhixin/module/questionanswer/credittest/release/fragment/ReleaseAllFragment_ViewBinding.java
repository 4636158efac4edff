/*
 * Uses ButterKnife to attach ReleaseAllFragment's RecyclerView and SwipeRefreshLayout fields to
 * views in the fragment's inflated layout, and sets them to null on unbind. Both lookups are
 * required, so a layout without either id fails at bind time.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class ReleaseAllFragment_ViewBinding implements Unbinder {
  private ReleaseAllFragment target;

  /**
   * source is the fragment's root view, so the lookups search only within it.
   */
  @UiThread
  public ReleaseAllFragment_ViewBinding(ReleaseAllFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.release_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseAllFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer refers to its views, and any use after
    // unbind finds null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
