/*
 * Uses Butter Knife to bind the fragment's RecyclerView and SwipeRefreshLayout fields. The
 * constructor looks both views up by id in the given view. unbind sets those fields back to null
 * once the fragment's view is no longer used.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class TopScoreMonthFragment_ViewBinding implements Unbinder {
  private TopScoreMonthFragment target;

  @UiThread
  public TopScoreMonthFragment_ViewBinding(TopScoreMonthFragment target, View source) {
    this.target = target;

    // Fails straight away if the id is missing from the layout or names a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScoreMonthFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
