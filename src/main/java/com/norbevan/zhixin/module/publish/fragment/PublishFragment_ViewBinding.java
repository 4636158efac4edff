/*
 * Binds a PublishFragment's views with Butter Knife. The constructor looks up the refresh layout
 * and the banner in the given root view and stores them on the target. It then finds seven
 * clickable views and routes each one's clicks through a DebouncingOnClickListener to the target's
 * single onClick. Each clickable view is also kept in its own field so unbind can detach its
 * listener later. unbind is meant to run once after construction; a second call throws.
 * Construction throws if any required view is missing from the layout.
 */
package com.norbevan.zhixin.module.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.youth.banner.Banner;

public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards; that null is how unbind detects a
   * repeated call.
   */
  private PublishFragment target;

  /**
   * Each clickable view gets one field like this, kept only so unbind can remove its click
   * listener and drop the reference.
   */
  private View view2131297756;

  private View view2131297443;

  private View view2131297452;

  private View view2131297460;

  private View view2131297463;

  private View view2131297456;

  private View view2131297436;

  @UiThread
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    View view;
    target.srl_publish = Utils.findRequiredViewAsType(source, R.id.srl_publish, "field 'srl_publish'", SwipeRefreshLayout.class);
    target.banner_publish = Utils.findRequiredViewAsType(source, R.id.banner_publish, "field 'banner_publish'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_my_publish, "method 'onClick'");
    view2131297756 = view;
    // Debouncing filters out rapid repeat clicks, so a double tap reaches onClick once. All seven
    // views call the same target.onClick and pass the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_product, "method 'onClick'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchasing, "method 'onClick'");
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_technical, "method 'onClick'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recruitmen, "method 'onClick'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_publish = null;
    target.banner_publish = null;

    // The listener is removed before each reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the view pointing back at the fragment.
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
