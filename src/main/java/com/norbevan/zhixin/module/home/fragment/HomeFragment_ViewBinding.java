/*
 * Looks up the home screen's views inside the inflated layout passed as source, stores nine of
 * them into fields of a HomeFragment, and attaches click listeners to twelve more views that all
 * forward to the fragment's single onClick. The constructor does all of the binding at once on the
 * UI thread, and unbind undoes it: it nulls the fragment's fields, removes each listener and drops
 * the kept view references. The two calls are paired, because unbind may run only once per binding
 * object and throws on a second call.
 */
package com.norbevan.zhixin.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This and the eleven view fields below hold the views that got click listeners, kept only so
   * unbind can remove those listeners again.
   */
  private View view2131297002;

  private View view2131297439;

  private View view2131297454;

  private View view2131297438;

  private View view2131297460;

  private View view2131297431;

  private View view2131297455;

  private View view2131297457;

  private View view2131297446;

  private View view2131297442;

  private View view2131297461;

  private View view2131297437;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clicked view; the field assignment after each lookup is what
    // keeps that view reachable for unbind.
    View view;
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.sv_home = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'sv_home'", NestedScrollView.class);
    target.tv_unread_message = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tv_unread_message'", TextView.class);
    target.tl_new = Utils.findRequiredViewAsType(source, R.id.tl_new, "field 'tl_new'", TabLayout.class);
    target.rv_new = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rv_new'", RecyclerView.class);
    target.not_new_data_tv = Utils.findRequiredViewAsType(source, R.id.not_new_data_tv, "field 'not_new_data_tv'", TextView.class);
    target.tl_star_rate = Utils.findRequiredViewAsType(source, R.id.tl_star_rate, "field 'tl_star_rate'", TabLayout.class);
    target.rv_star_rate = Utils.findRequiredViewAsType(source, R.id.rv_star_rate, "field 'rv_star_rate'", RecyclerView.class);
    target.not_star_tv = Utils.findRequiredViewAsType(source, R.id.not_star_tv, "field 'not_star_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131297002 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on one of these entries calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same target.onClick with the clicked view, so HomeFragment
        // can only tell the entries apart from p0 itself, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onClick'");
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_material, "method 'onClick'");
    view2131297438 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_commercial_tenant, "method 'onClick'");
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recruit, "method 'onClick'");
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent, "method 'onClick'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onClick'");
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_more, "method 'onClick'");
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_star_rate_more, "method 'onClick'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_maintain, "method 'onClick'");
    view2131297437 = view;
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
    // Copies target to a local before clearing the field, so the lines below can still reach the
    // fragment after this.target is null.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws here, before touching the view fields,
    // which by then are null and would otherwise raise a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.sv_home = null;
    target.tv_unread_message = null;
    target.tl_new = null;
    target.rv_new = null;
    target.not_new_data_tv = null;
    target.tl_star_rate = null;
    target.rv_star_rate = null;
    target.not_star_tv = null;

    // Each anonymous listener captures target, so leaving it set would let the view keep the
    // fragment reachable after unbind.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
