/*
 * ButterKnife binding for RewardActivity. The constructor looks up the toolbar, pager and tab
 * layout in a root view and assigns them to the activity's fields, and unbind nulls those fields
 * again. Binding must happen before the activity uses the fields, and unbind may run only once.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // With no root view given, it searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.reward_view_pager = Utils.findRequiredViewAsType(source, R.id.reward_view_pager, "field 'reward_view_pager'", ViewPager.class);
    target.reward_tab_layout = Utils.findRequiredViewAsType(source, R.id.reward_tab_layout, "field 'reward_tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.reward_view_pager = null;
    target.reward_tab_layout = null;
  }
}
