/*
 * Connects the activity's toolbar, tab and pager fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument one searches the given root. unbind works once: it nulls the stored target
 * before clearing the fields, so a second call throws IllegalStateException.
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

public class AllBidInvitingActivity_ViewBinding implements Unbinder {
  private AllBidInvitingActivity target;

  @UiThread
  public AllBidInvitingActivity_ViewBinding(AllBidInvitingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBidInvitingActivity_ViewBinding(AllBidInvitingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBidInvitingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
