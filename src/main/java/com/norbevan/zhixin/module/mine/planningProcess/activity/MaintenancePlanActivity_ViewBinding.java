/*
 * Connects MaintenancePlanActivity to its layout. The toolbar, recycler view and swipe layout
 * fields are filled from required views, and a click on the add icon is forwarded to the
 * activity's OnClick through a debounced listener. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MaintenancePlanActivity_ViewBinding implements Unbinder {
  private MaintenancePlanActivity target;

  /**
   * Held only so that unbind can remove the click listener from this same view.
   */
  private View ivAddView;

  @UiThread
  public MaintenancePlanActivity_ViewBinding(MaintenancePlanActivity target) {
    // Delegates to the other constructor, with the window's decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePlanActivity_ViewBinding(final MaintenancePlanActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'OnClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenancePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // the captured target.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
