/*
 * Binds PurchaseNoticeFragment's one TextView through ButterKnife and releases it again in unbind,
 * which works only once per binding.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class PurchaseNoticeFragment_ViewBinding implements Unbinder {
  private PurchaseNoticeFragment target;

  @UiThread
  public PurchaseNoticeFragment_ViewBinding(PurchaseNoticeFragment target, View source) {
    this.target = target;

    // The call fails with an error naming the field if the layout lacks this id or the view is not
    // a TextView.
    target.purchase_instructions_content = Utils.findRequiredViewAsType(source, R.id.purchase_instructions_content, "field 'purchase_instructions_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseNoticeFragment target = this.target;
    // After the first unbind the target is null, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchase_instructions_content = null;
  }
}
