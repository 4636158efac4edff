/*
 * Binds BidInvitingDetailsActivity's views with ButterKnife. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches debounced
 * click listeners that call the activity's handlers. The views that carry listeners are kept in
 * this object's own fields, because three of them have no field on the activity. unbind undoes all
 * of this exactly once: it nulls the activity's fields and detaches the listeners.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
 * Binds the views of BidInvitingDetailsActivity and routes the cooperation, alter, cancel and end
 * buttons to their methods.
 */
public class BidInvitingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which also marks this binding as
   * used.
   */
  private BidInvitingDetailsActivity target;

  /**
   * Held so unbind can detach each listener, including from views the activity does not keep.
   */
  private View btnAlterView;
  private View viewToCooperationView;
  private View btnCancelView;
  private View btnEndView;

  @UiThread
  public BidInvitingDetailsActivity_ViewBinding(BidInvitingDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidInvitingDetailsActivity_ViewBinding(final BidInvitingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field in the quoted string if the id is missing
    // or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView2.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", NestedScrollView.class);
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_details = Utils.findRequiredViewAsType(source, R.id.tv_sub_details, "field 'tv_sub_details'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", ListViewInScrollView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.tv_release_type = Utils.findRequiredViewAsType(source, R.id.tv_release_type, "field 'tv_release_type'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.tv_company_require = Utils.findRequiredViewAsType(source, R.id.tv_company_require, "field 'tv_company_require'", TextView.class);
    target.tv_employee_require = Utils.findRequiredViewAsType(source, R.id.tv_employee_require, "field 'tv_employee_require'", TextView.class);
    target.view_imgs_content = Utils.findRequiredViewAsType(source, R.id.view_imgs_content, "field 'view_imgs_content'", LinearLayout.class);
    // btn_alter is both a field and a click target: it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_alter, "field 'btn_alter' and method 'alterPurClick'");
    target.btn_alter = Utils.castView(view, R.id.btn_alter, "field 'btn_alter'", Button.class);
    btnAlterView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap does not call
    // alterPurClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterPurClick(p0);
      }
    });
    target.view_join_companys = Utils.findRequiredViewAsType(source, R.id.view_join_companys, "field 'view_join_companys'", LinearLayout.class);
    target.view_btns = Utils.findRequiredViewAsType(source, R.id.view_btns, "field 'view_btns'", LinearLayout.class);
    // Click-only view: the activity has no field for it, so this binding holds the only reference
    // it keeps.
    view = Utils.findRequiredView(source, R.id.view_to_cooperation, "method 'toCooperationAcClick'");
    viewToCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCooperationAcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'delPurClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delPurClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'endPurClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endPurClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BidInvitingDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding is marked as used before any field is touched.
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.emptyView = null;
    target.view_content = null;
    target.banner_img = null;
    target.tv_title = null;
    target.tv_sub_details = null;
    target.tv_company_title = null;
    target.lv_company = null;
    target.tv_details = null;
    target.tv_release_type = null;
    target.tv_region = null;
    target.tv_company_require = null;
    target.tv_employee_require = null;
    target.view_imgs_content = null;
    target.btn_alter = null;
    target.view_join_companys = null;
    target.view_btns = null;

    // Removing the listeners drops the views' links to the listeners, and so to the activity.
    btnAlterView.setOnClickListener(null);
    btnAlterView = null;
    viewToCooperationView.setOnClickListener(null);
    viewToCooperationView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
