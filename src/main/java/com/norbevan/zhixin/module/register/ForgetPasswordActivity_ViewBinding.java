/*
 * Connects ForgetPasswordActivity's annotated fields to views in its layout and sends clicks on
 * tv_verify_code and tv_confirm_commit to its single onClick. unbind undoes both steps. Each
 * required lookup throws an exception naming the field if the view is missing or of another class.
 */
package com.norbevan.zhixin.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value means the bindings were already cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Holds the tv_verify_code view so unbind can remove its listener.
   */
  private View view2131297836;

  /**
   * Holds the tv_confirm_commit view, which has no field on the activity, so unbind can still
   * reach it.
   */
  private View view2131297704;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onClick'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    view2131297836 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to onClick,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "method 'onClick'");
    view2131297704 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here, because target is set to null right after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.et_password = null;
    target.tv_verify_code = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
  }
}
