/*
 * Binds ShopEvaListActivity's toolbar, SwipeRefreshLayout and RecyclerView into its fields on
 * construction and nulls them in unbind. The stored target is cleared first, so a second unbind
 * throws.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Binds the toolbar, refresh layout and list of ShopEvaListActivity.
 */
public class ShopEvaListActivity_ViewBinding implements Unbinder {
  private ShopEvaListActivity target;

  @UiThread
  public ShopEvaListActivity_ViewBinding(ShopEvaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEvaListActivity_ViewBinding(ShopEvaListActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view is of another type, so a layout without these views stops binding at once.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
