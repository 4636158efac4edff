/*
 * Binds MyDownload's four @BindView fields to views in a view hierarchy and sets them back to null
 * on unbind.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MyDownload_ViewBinding implements Unbinder {
  private MyDownload target;

  /**
   * Searches the activity's whole window, starting at its decor view, for the bound ids.
   */
  @UiThread
  public MyDownload_ViewBinding(MyDownload target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownload_ViewBinding(MyDownload target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so the searched
    // hierarchy must contain all four ids with matching types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toobar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toobar_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.download_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.download_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownload target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toobar_title = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
