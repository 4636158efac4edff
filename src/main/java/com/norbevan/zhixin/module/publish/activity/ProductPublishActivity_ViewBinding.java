/*
 * Looks up the product publish form's views under a root view, stores them in
 * ProductPublishActivity's fields, and sends taps on nine of them to the activity's onClick
 * through ButterKnife's DebouncingOnClickListener. The constructor does all of the binding in one
 * pass, and unbind undoes it; unbind may run at most once, after which the activity's view fields
 * are null. Three clickable views are also fields of the activity. The other six take clicks only,
 * and their views are kept just in this object's own fields so that unbind can detach their
 * listeners. Each required lookup throws IllegalStateException, naming the field or method, if the
 * id is absent or the view is of another type.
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
 * Binds the views of ProductPublishActivity and routes the form's clickable views to onClick. The
 * literal id 2131296634 in the screen's @OnClick is category_tv (res/values/public.xml pins that
 * value), so it shares the field's lookup.
 */
public class ProductPublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private ProductPublishActivity target;

  /**
   * Keeps category_tv's view so that unbind can remove its listener. Like the eight fields below
   * it, this is set only in the constructor.
   */
  private View view2131296634;
  private View ivCategoryArrowView;
  private View rlOutPutTypeView;
  private View ivBackView;
  private View tvAddSpecificationView;
  private View tvPublishView;
  private View llSendGoodTime24View;
  private View llSendGoodTime48View;
  private View llSendGoodTime72View;

  @UiThread
  public ProductPublishActivity_ViewBinding(ProductPublishActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPublishActivity_ViewBinding(final ProductPublishActivity target, View source) {
    this.target = target;

    View view;
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.et_out_put = Utils.findRequiredViewAsType(source, R.id.et_out_put, "field 'et_out_put'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_use_scope = Utils.findRequiredViewAsType(source, R.id.et_use_scope, "field 'et_use_scope'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.et_buy_notes = Utils.findRequiredViewAsType(source, R.id.et_buy_notes, "field 'et_buy_notes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'category_tv' and method 'onClick'");
    target.category_tv = Utils.castView(view, R.id.category_tv, "field 'category_tv'", TextView.class);
    view2131296634 = view;
    // The listener calls the constructor's final target parameter, not this.target. It therefore
    // keeps the activity reachable, and it still fires after unbind unless it is removed.
    // DebouncingOnClickListener also drops a click that arrives while another debounced click is
    // still being handled, so a fast double tap on tv_publish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_out_put_type = Utils.findRequiredViewAsType(source, R.id.tv_out_put_type, "field 'tv_out_put_type'", TextView.class);
    target.iv_send_good_time_24 = Utils.findRequiredViewAsType(source, R.id.iv_send_good_time_24, "field 'iv_send_good_time_24'", ImageView.class);
    target.iv_send_good_time_48 = Utils.findRequiredViewAsType(source, R.id.iv_send_good_time_48, "field 'iv_send_good_time_48'", ImageView.class);
    target.iv_send_good_time_72 = Utils.findRequiredViewAsType(source, R.id.iv_send_good_time_72, "field 'iv_send_good_time_72'", ImageView.class);
    target.parameter_rv = Utils.findRequiredViewAsType(source, R.id.parameter_rv, "field 'parameter_rv'", RecyclerView.class);
    target.ll_goods_category = Utils.findRequiredViewAsType(source, R.id.ll_goods_category, "field 'll_goods_category'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_category_arrow, "field 'iv_category_arrow' and method 'onClick'");
    target.iv_category_arrow = Utils.castView(view, R.id.iv_category_arrow, "field 'iv_category_arrow'", ImageView.class);
    ivCategoryArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gl_imgs = Utils.findRequiredViewAsType(source, R.id.gl_imgs, "field 'gl_imgs'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_out_put_type, "field 'rl_out_put_type' and method 'onClick'");
    target.rl_out_put_type = Utils.castView(view, R.id.rl_out_put_type, "field 'rl_out_put_type'", RelativeLayout.class);
    rlOutPutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the activity, so only its view is kept here. All nine listeners call
    // the same onClick and pass the clicked view, which is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_specification, "method 'onClick'");
    tvAddSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three delivery-time rows take the taps. The iv_send_good_time images bound above are
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_send_good_time_24, "method 'onClick'");
    llSendGoodTime24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_good_time_48, "method 'onClick'");
    llSendGoodTime48View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_good_time_72, "method 'onClick'");
    llSendGoodTime72View = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    ProductPublishActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all seventeen view fields lets the views be freed even if the activity object
    // outlives its layout.
    target.et_area = null;
    target.et_out_put = null;
    target.et_title = null;
    target.et_use_scope = null;
    target.et_desc = null;
    target.et_buy_notes = null;
    target.category_tv = null;
    target.et_price = null;
    target.tv_out_put_type = null;
    target.iv_send_good_time_24 = null;
    target.iv_send_good_time_48 = null;
    target.iv_send_good_time_72 = null;
    target.parameter_rv = null;
    target.ll_goods_category = null;
    target.iv_category_arrow = null;
    target.gl_imgs = null;
    target.rl_out_put_type = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep it reachable from the view tree.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    ivCategoryArrowView.setOnClickListener(null);
    ivCategoryArrowView = null;
    rlOutPutTypeView.setOnClickListener(null);
    rlOutPutTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddSpecificationView.setOnClickListener(null);
    tvAddSpecificationView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    llSendGoodTime24View.setOnClickListener(null);
    llSendGoodTime24View = null;
    llSendGoodTime48View.setOnClickListener(null);
    llSendGoodTime48View = null;
    llSendGoodTime72View.setOnClickListener(null);
    llSendGoodTime72View = null;
  }
}
