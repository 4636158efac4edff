/*
 * Connects ReleaseFragMent to its layout. The constructor looks up the list and the swipe layout
 * by id and stores them in the fragment's fields, and unbind clears them, so the fields hold views
 * only between the two calls.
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

public class ReleaseFragMent_ViewBinding implements Unbinder {
  private ReleaseFragMent target;

  @UiThread
  public ReleaseFragMent_ViewBinding(ReleaseFragMent target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not of the expected class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.release_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.release_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseFragMent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
