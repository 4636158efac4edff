/*
 * Binds the carousel and three TextViews of ServiceDetailsFragment by id through ButterKnife, then
 * nulls those fields in unbind, which may run only once.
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

public class ServiceDetailsFragment_ViewBinding implements Unbinder {
  private ServiceDetailsFragment target;

  @UiThread
  public ServiceDetailsFragment_ViewBinding(ServiceDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing or the view type does not
    // match.
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", Banner.class);
    target.details_type_tv = Utils.findRequiredViewAsType(source, R.id.details_type_tv, "field 'details_type_tv'", TextView.class);
    target.details_range_tv = Utils.findRequiredViewAsType(source, R.id.details_range_tv, "field 'details_range_tv'", TextView.class);
    target.details_describes_tv = Utils.findRequiredViewAsType(source, R.id.details_describes_tv, "field 'details_describes_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailsFragment target = this.target;
    // Setting the target to null right after the check makes any later unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_img = null;
    target.details_type_tv = null;
    target.details_range_tv = null;
    target.details_describes_tv = null;
  }
}
