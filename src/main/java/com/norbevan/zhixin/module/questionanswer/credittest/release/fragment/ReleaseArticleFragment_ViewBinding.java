/*
 * Uses ButterKnife to attach ReleaseArticleFragment's list and refresh fields to views by id
 * within the fragment's layout, and sets them to null on unbind. Both lookups are required, so the
 * layout must contain both ids.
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

public class ReleaseArticleFragment_ViewBinding implements Unbinder {
  private ReleaseArticleFragment target;

  /**
   * source is the fragment's root view, so the lookups search only within it.
   */
  @UiThread
  public ReleaseArticleFragment_ViewBinding(ReleaseArticleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.release_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseArticleFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer refers to its views after unbind.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
