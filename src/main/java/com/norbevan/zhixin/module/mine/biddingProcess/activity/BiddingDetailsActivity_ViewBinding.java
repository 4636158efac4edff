/*
 * Binds BiddingDetailsActivity's views with ButterKnife. The constructor looks up each required
 * view under a root view and assigns it to the activity's fields. view_apply and view_work_now are
 * both fields and click targets; tv_check_all and view_chat only trigger methods. Each of these
 * four views is kept here so that unbind, which may run only once, can remove its listener after
 * nulling the activity's fields.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.EmptyView2;
import com.norbevan.zhixin.widget.ListViewInScrollView;
import com.youth.banner.Banner;

/**
 * Binds the views of BiddingDetailsActivity and routes the check-all, chat, apply and work-now
 * buttons to their methods.
 */
public class BiddingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BiddingDetailsActivity target;

  /**
   * The four click-bound views, kept so unbind can detach their listeners.
   */
  private View viewApplyView;
  private View viewWorkNowView;
  private View tvCheckAllView;
  private View viewChatView;

  @UiThread
  public BiddingDetailsActivity_ViewBinding(BiddingDetailsActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingDetailsActivity_ViewBinding(final BiddingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an error naming the field in the quoted
    // text.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView2.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", NestedScrollView.class);
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_details = Utils.findRequiredViewAsType(source, R.id.tv_sub_details, "field 'tv_sub_details'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_pingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tv_pingfen'", TextView.class);
    target.tv_release_type = Utils.findRequiredViewAsType(source, R.id.tv_release_type, "field 'tv_release_type'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_company_require = Utils.findRequiredViewAsType(source, R.id.tv_company_require, "field 'tv_company_require'", TextView.class);
    target.tv_employee_require = Utils.findRequiredViewAsType(source, R.id.tv_employee_require, "field 'tv_employee_require'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.view_imgs_content = Utils.findRequiredViewAsType(source, R.id.view_imgs_content, "field 'view_imgs_content'", LinearLayout.class);
    // Found once as a View, cast to TextView for the field, and kept for unbind. Clicks are
    // debounced before toApplyCooperationClic runs.
    view = Utils.findRequiredView(source, R.id.view_apply, "field 'view_apply' and method 'toApplyCooperationClic'");
    target.view_apply = Utils.castView(view, R.id.view_apply, "field 'view_apply'", TextView.class);
    viewApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toApplyCooperationClic(p0);
      }
    });
    // Same pattern as view_apply, but the field type is LinearLayout; clicks go to toWorkNowClic.
    view = Utils.findRequiredView(source, R.id.view_work_now, "field 'view_work_now' and method 'toWorkNowClic'");
    target.view_work_now = Utils.castView(view, R.id.view_work_now, "field 'view_work_now'", LinearLayout.class);
    viewWorkNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWorkNowClic(p0);
      }
    });
    // Plain fields with no listener, so unbind only nulls them.
    target.view_zhongbiao = Utils.findRequiredViewAsType(source, R.id.view_zhongbiao, "field 'view_zhongbiao'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", ListViewInScrollView.class);
    target.tv_company_list_empty = Utils.findRequiredViewAsType(source, R.id.tv_company_list_empty, "field 'tv_company_list_empty'", TextView.class);
    // tv_check_all has no field on the activity; it only opens the cooperation list through
    // toCooperationAcClick.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'toCooperationAcClick'");
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCooperationAcClick(p0);
      }
    });
    // Click-only as well, routed to toChitchatAcClick.
    view = Utils.findRequiredView(source, R.id.view_chat, "method 'toChitchatAcClick'");
    viewChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChitchatAcClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BiddingDetailsActivity target = this.target;
    // A second call throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
    target.view_content = null;
    target.banner_img = null;
    target.tv_title = null;
    target.tv_sub_details = null;
    target.tv_company_name = null;
    target.tv_address = null;
    target.tv_pingfen = null;
    target.tv_release_type = null;
    target.tv_region = null;
    target.tv_company_require = null;
    target.tv_employee_require = null;
    target.tv_details = null;
    target.view_imgs_content = null;
    target.view_apply = null;
    target.view_work_now = null;
    target.view_zhongbiao = null;
    target.tv_company_title = null;
    target.lv_company = null;
    target.tv_company_list_empty = null;

    // Listeners are removed after the fields are nulled, so the released views no longer point
    // back at the activity.
    viewApplyView.setOnClickListener(null);
    viewApplyView = null;
    viewWorkNowView.setOnClickListener(null);
    viewWorkNowView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    viewChatView.setOnClickListener(null);
    viewChatView = null;
  }
}
