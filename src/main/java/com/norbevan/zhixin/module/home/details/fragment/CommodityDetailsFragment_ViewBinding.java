/*
 * Connects the views of CommodityDetailsFragment for ButterKnife. The constructor looks up each
 * required view by id in the inflated source view, checks its type and assigns it to the
 * fragment's field. unbind releases all of those references and can run only once.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.youth.banner.Banner;

public class CommodityDetailsFragment_ViewBinding implements Unbinder {
  private CommodityDetailsFragment target;

  @UiThread
  public CommodityDetailsFragment_ViewBinding(CommodityDetailsFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or has the wrong view type.
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", Banner.class);
    target.details_type_tv = Utils.findRequiredViewAsType(source, R.id.details_type_tv, "field 'details_type_tv'", TextView.class);
    target.details_range_tv = Utils.findRequiredViewAsType(source, R.id.details_range_tv, "field 'details_range_tv'", TextView.class);
    target.details_yield_tv = Utils.findRequiredViewAsType(source, R.id.details_yield_tv, "field 'details_yield_tv'", TextView.class);
    target.details_origin_tv = Utils.findRequiredViewAsType(source, R.id.details_origin_tv, "field 'details_origin_tv'", TextView.class);
    target.details_explain_tv = Utils.findRequiredViewAsType(source, R.id.details_explain_tv, "field 'details_explain_tv'", TextView.class);
    target.specification_tv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specification_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsFragment target = this.target;
    // A second unbind call fails here, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views that are no longer in use.
    target.banner_img = null;
    target.details_type_tv = null;
    target.details_range_tv = null;
    target.details_yield_tv = null;
    target.details_origin_tv = null;
    target.details_explain_tv = null;
    target.specification_tv = null;
  }
}
