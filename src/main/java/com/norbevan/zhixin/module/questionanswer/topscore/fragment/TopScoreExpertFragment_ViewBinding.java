/*
 * Uses Butter Knife to tie the fragment's list and refresh views to its fields. The constructor
 * finds both views by id in the inflated layout. unbind clears those fields, so the fragment keeps
 * no references to a view that is gone.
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

public class TopScoreExpertFragment_ViewBinding implements Unbinder {
  private TopScoreExpertFragment target;

  @UiThread
  public TopScoreExpertFragment_ViewBinding(TopScoreExpertFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or holds another view type under it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopScoreExpertFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
