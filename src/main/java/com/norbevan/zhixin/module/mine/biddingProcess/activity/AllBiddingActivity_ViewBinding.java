/*
 * Connects the bidding screen's toolbar, tab and pager fields to the views with matching ids, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view;
 * the other searches a given root view. unbind nulls the target before the fields, so a second
 * call throws IllegalStateException.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class AllBiddingActivity_ViewBinding implements Unbinder {
  private AllBiddingActivity target;

  @UiThread
  public AllBiddingActivity_ViewBinding(AllBiddingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBiddingActivity_ViewBinding(AllBiddingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBiddingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
