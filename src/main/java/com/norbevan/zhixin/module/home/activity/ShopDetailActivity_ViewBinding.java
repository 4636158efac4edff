/*
 * Wires the views of a shop detail screen into fields of ShopDetailActivity and sends clicks on
 * three of them to that activity's OnClick method. The constructor does every lookup and listener
 * setup at once, and unbind later clears all of it. The binding object and the activity share
 * state: the binding writes the activity's view fields, and it keeps its own references to the
 * clicked views so that their listeners can be removed. The activity's fields hold views only
 * between construction and unbind.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ShopDetailActivity target;

  /**
   * The three clickable views are kept only here, not on the activity, so unbind can detach the
   * listeners that were set on them.
   */
  private View shopDetailsListRl;

  private View shopEvaListRl;

  private View bottomChatTv;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar_right_view = Utils.findRequiredViewAsType(source, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", Banner.class);
    target.commodity_rv = Utils.findRequiredViewAsType(source, R.id.commodity_rv, "field 'commodity_rv'", RecyclerView.class);
    target.details_title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'details_title'", TextView.class);
    target.star_tv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'star_tv'", TextView.class);
    target.explain_tv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explain_tv'", TextView.class);
    target.business_time_tv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'business_time_tv'", TextView.class);
    target.addr_tv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addr_tv'", TextView.class);
    target.eva_rv = Utils.findRequiredViewAsType(source, R.id.eva_rv, "field 'eva_rv'", RecyclerView.class);
    target.star_img1 = Utils.findRequiredViewAsType(source, R.id.star_img1, "field 'star_img1'", ImageView.class);
    target.star_img2 = Utils.findRequiredViewAsType(source, R.id.star_img2, "field 'star_img2'", ImageView.class);
    target.star_img3 = Utils.findRequiredViewAsType(source, R.id.star_img3, "field 'star_img3'", ImageView.class);
    target.star_img4 = Utils.findRequiredViewAsType(source, R.id.star_img4, "field 'star_img4'", ImageView.class);
    target.star_img5 = Utils.findRequiredViewAsType(source, R.id.star_img5, "field 'star_img5'", ImageView.class);
    target.user_eva_num = Utils.findRequiredViewAsType(source, R.id.user_eva_num, "field 'user_eva_num'", TextView.class);
    target.evaluate_star_img1 = Utils.findRequiredViewAsType(source, R.id.evaluate_star_img1, "field 'evaluate_star_img1'", ImageView.class);
    target.evaluate_star_img2 = Utils.findRequiredViewAsType(source, R.id.evaluate_star_img2, "field 'evaluate_star_img2'", ImageView.class);
    target.evaluate_star_img3 = Utils.findRequiredViewAsType(source, R.id.evaluate_star_img3, "field 'evaluate_star_img3'", ImageView.class);
    target.evaluate_star_img4 = Utils.findRequiredViewAsType(source, R.id.evaluate_star_img4, "field 'evaluate_star_img4'", ImageView.class);
    target.evaluate_star_img5 = Utils.findRequiredViewAsType(source, R.id.evaluate_star_img5, "field 'evaluate_star_img5'", ImageView.class);
    // All three clickable views call the same OnClick, which gets the clicked view and can tell
    // them apart by its id.
    view = Utils.findRequiredView(source, R.id.shop_details_list_rl, "method 'OnClick'");
    shopDetailsListRl = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_eva_list_rl, "method 'OnClick'");
    shopEvaListRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_chat_tv, "method 'OnClick'");
    bottomChatTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Bindings can be cleared only once; a repeated call fails here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that uses them after
    // unbind must check for null.
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.toolbar_right_view = null;
    target.banner_img = null;
    target.commodity_rv = null;
    target.details_title = null;
    target.star_tv = null;
    target.explain_tv = null;
    target.business_time_tv = null;
    target.addr_tv = null;
    target.eva_rv = null;
    target.star_img1 = null;
    target.star_img2 = null;
    target.star_img3 = null;
    target.star_img4 = null;
    target.star_img5 = null;
    target.user_eva_num = null;
    target.evaluate_star_img1 = null;
    target.evaluate_star_img2 = null;
    target.evaluate_star_img3 = null;
    target.evaluate_star_img4 = null;
    target.evaluate_star_img5 = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity after unbinding.
    shopDetailsListRl.setOnClickListener(null);
    shopDetailsListRl = null;
    shopEvaListRl.setOnClickListener(null);
    shopEvaListRl = null;
    bottomChatTv.setOnClickListener(null);
    bottomChatTv = null;
  }
}
