/*
 * Uses ButterKnife to attach ReleaseActivity's toolbar, pager and tab layout fields to their views
 * by id, and sets those fields to null again on unbind. Every lookup is required, so the
 * activity's layout must already be set and must contain all three ids.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.release_view_pager = Utils.findRequiredViewAsType(source, R.id.release_view_pager, "field 'release_view_pager'", ViewPager.class);
    target.release_tab_layout = Utils.findRequiredViewAsType(source, R.id.release_tab_layout, "field 'release_tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binding no longer refers to the activity.
    this.target = null;

    target.mToolbar = null;
    target.release_view_pager = null;
    target.release_tab_layout = null;
  }
}
