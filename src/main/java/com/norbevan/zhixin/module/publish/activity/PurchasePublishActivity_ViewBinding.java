/*
 * Wires PurchasePublishActivity's purchase form: it finds twenty views under a root view, assigns
 * them to the activity's fields, and gives twelve views a debounced listener that forwards the
 * clicked view to the activity's OnClick. Five of the clickable views are also activity fields.
 * The other seven, the back button, publish, add-specification and the four need/not-need rows,
 * are kept only in this object's fields. Binding happens once, in the constructor. unbind reverses
 * it and throws if called again. A missing id or a view of the wrong type makes the constructor
 * throw IllegalStateException with the quoted field or method text.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Binds the views of PurchasePublishActivity and routes every clickable row of the purchase form to
 * OnClick.
 */
public class PurchasePublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a repeat call.
   */
  private PurchasePublishActivity target;

  /**
   * These twelve views hold the listeners installed in the constructor, so that unbind can set
   * each one back to null.
   */
  private View rlModifyPhoneView;
  private View typeNewTvView;
  private View typeServiceTvView;
  private View rlNumTypeView;
  private View llSetTopMoneyView;
  private View ivBackView;
  private View tvPublishView;
  private View tvAddSpecificationView;
  private View llNeedSetTopView;
  private View llNeedTenderingView;
  private View llNotNeedSetTopView;
  private View llNotNeedTenderingView;

  @UiThread
  public PurchasePublishActivity_ViewBinding(PurchasePublishActivity target) {
    // The views are looked up under the window's decor view, which only holds the form once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePublishActivity_ViewBinding(final PurchasePublishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "field 'rl_modify_phone' and method 'OnClick'");
    target.rl_modify_phone = Utils.castView(view, R.id.rl_modify_phone, "field 'rl_modify_phone'", RelativeLayout.class);
    rlModifyPhoneView = view;
    // The click goes to the target captured by the constructor, not to this.target. The listener
    // is therefore not silenced by unbind clearing the field; only removing it from the view stops
    // it. Rapid taps are debounced across all views that use DebouncingOnClickListener, so a
    // second tap arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_new_tv, "field 'type_new_tv' and method 'OnClick'");
    target.type_new_tv = Utils.castView(view, R.id.type_new_tv, "field 'type_new_tv'", TextView.class);
    typeNewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_service_tv, "field 'type_service_tv' and method 'OnClick'");
    target.type_service_tv = Utils.castView(view, R.id.type_service_tv, "field 'type_service_tv'", TextView.class);
    typeServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_son and type_son_tv are bound without listeners; of the type controls, only type_new_tv
    // and type_service_tv take taps here.
    target.ll_son = Utils.findRequiredViewAsType(source, R.id.ll_son, "field 'll_son'", LinearLayout.class);
    target.type_son_tv = Utils.findRequiredViewAsType(source, R.id.type_son_tv, "field 'type_son_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_num_type, "field 'rl_num_type' and method 'OnClick'");
    target.rl_num_type = Utils.castView(view, R.id.rl_num_type, "field 'rl_num_type'", RelativeLayout.class);
    rlNumTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_out_put_type = Utils.findRequiredViewAsType(source, R.id.tv_out_put_type, "field 'tv_out_put_type'", TextView.class);
    target.et_qualifications = Utils.findRequiredViewAsType(source, R.id.et_qualifications, "field 'et_qualifications'", EditText.class);
    target.et_company_requirement = Utils.findRequiredViewAsType(source, R.id.et_company_requirement, "field 'et_company_requirement'", EditText.class);
    target.gl_imgs = Utils.findRequiredViewAsType(source, R.id.gl_imgs, "field 'gl_imgs'", GridLayout.class);
    target.parameter_rv = Utils.findRequiredViewAsType(source, R.id.parameter_rv, "field 'parameter_rv'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_region = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'et_region'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    // The four need/not-need images are plain fields. The taps for those choices land on the
    // ll_need_ and ll_not_need_ rows bound at the end of the constructor.
    target.iv_need_set_top = Utils.findRequiredViewAsType(source, R.id.iv_need_set_top, "field 'iv_need_set_top'", ImageView.class);
    target.iv_not_need_set_top = Utils.findRequiredViewAsType(source, R.id.iv_not_need_set_top, "field 'iv_not_need_set_top'", ImageView.class);
    target.iv_need_tendering = Utils.findRequiredViewAsType(source, R.id.iv_need_tendering, "field 'iv_need_tendering'", ImageView.class);
    target.iv_not_need_tendering = Utils.findRequiredViewAsType(source, R.id.iv_not_need_tendering, "field 'iv_not_need_tendering'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_top_money, "field 'll_set_top_money' and method 'OnClick'");
    target.ll_set_top_money = Utils.castView(view, R.id.ll_set_top_money, "field 'll_set_top_money'", LinearLayout.class);
    llSetTopMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No field is assigned for this or the six lookups after it; the view lives only in this
    // object, so losing it here would leave a listener unbind cannot clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'OnClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_specification, "method 'OnClick'");
    tvAddSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each of the four need/not-need rows calls the same OnClick, which gets the tapped row as its
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_need_set_top, "method 'OnClick'");
    llNeedSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_tendering, "method 'OnClick'");
    llNeedTenderingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_need_set_top, "method 'OnClick'");
    llNotNeedSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_need_tendering, "method 'OnClick'");
    llNotNeedTenderingView = view;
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
    // The target is read into a local first because this.target is nulled on the next lines while
    // the activity's fields still need clearing.
    PurchasePublishActivity target = this.target;
    // A second unbind fails loudly rather than dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields bound in the constructor are nulled, so no view outlives the
    // binding through them.
    target.rl_modify_phone = null;
    target.type_new_tv = null;
    target.type_service_tv = null;
    target.ll_son = null;
    target.type_son_tv = null;
    target.rl_num_type = null;
    target.tv_out_put_type = null;
    target.et_qualifications = null;
    target.et_company_requirement = null;
    target.gl_imgs = null;
    target.parameter_rv = null;
    target.et_title = null;
    target.et_region = null;
    target.et_num = null;
    target.et_describe = null;
    target.iv_need_set_top = null;
    target.iv_not_need_set_top = null;
    target.iv_need_tendering = null;
    target.iv_not_need_tendering = null;
    target.ll_set_top_money = null;

    // Removing each listener drops the last link from a view back to the activity through the
    // captured target, then the view reference itself is released.
    rlModifyPhoneView.setOnClickListener(null);
    rlModifyPhoneView = null;
    typeNewTvView.setOnClickListener(null);
    typeNewTvView = null;
    typeServiceTvView.setOnClickListener(null);
    typeServiceTvView = null;
    rlNumTypeView.setOnClickListener(null);
    rlNumTypeView = null;
    llSetTopMoneyView.setOnClickListener(null);
    llSetTopMoneyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvAddSpecificationView.setOnClickListener(null);
    tvAddSpecificationView = null;
    llNeedSetTopView.setOnClickListener(null);
    llNeedSetTopView = null;
    llNeedTenderingView.setOnClickListener(null);
    llNeedTenderingView = null;
    llNotNeedSetTopView.setOnClickListener(null);
    llNotNeedSetTopView = null;
    llNotNeedTenderingView.setOnClickListener(null);
    llNotNeedTenderingView = null;
  }
}
