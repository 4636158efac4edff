/*
 * Connects a RegisterChoseRoleTypeActivity to its layout. The constructor finds the toolbar, three
 * image views and two text views by id and stores them in the activity's fields. It then gives
 * three role rows and the next button debouncing click listeners, and each listener forwards to
 * the activity's single onClick. The clicked views are also kept in this object's fields so that
 * unbind can detach their listeners and clear every reference. A second unbind throws.
 */
package com.norbevan.zhixin.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class RegisterChoseRoleTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. Clearing it in unbind is what makes a repeated unbind fail fast.
   */
  private RegisterChoseRoleTypeActivity target;

  /**
   * Held only so that unbind can remove the listener set on this row. The activity itself never
   * receives this reference.
   */
  private View rlSupplierView;
  private View rlCoUnitView;
  private View rlNormalView;
  private View tvNextView;

  @UiThread
  public RegisterChoseRoleTypeActivity_ViewBinding(RegisterChoseRoleTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterChoseRoleTypeActivity_ViewBinding(final RegisterChoseRoleTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.iv_supplier = Utils.findRequiredViewAsType(source, R.id.iv_supplier, "field 'iv_supplier'", ImageView.class);
    target.iv_co_unit = Utils.findRequiredViewAsType(source, R.id.iv_co_unit, "field 'iv_co_unit'", ImageView.class);
    target.iv_normal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'iv_normal'", ImageView.class);
    target.tv_register_chose_role_type_tip = Utils.findRequiredViewAsType(source, R.id.tv_register_chose_role_type_tip, "field 'tv_register_chose_role_type_tip'", TextView.class);
    target.tv_register_chose_role_type_explain = Utils.findRequiredViewAsType(source, R.id.tv_register_chose_role_type_explain, "field 'tv_register_chose_role_type_explain'", TextView.class);
    rlSupplierView = Utils.findRequiredView(source, R.id.rl_supplier, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the earlier click has been
    // handled. All four views share one onClick, which tells them apart by view id.
    rlSupplierView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlCoUnitView = Utils.findRequiredView(source, R.id.rl_co_unit, "method 'onClick'");
    rlCoUnitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    rlNormalView = Utils.findRequiredView(source, R.id.rl_normal, "method 'onClick'");
    rlNormalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tvNextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterChoseRoleTypeActivity target = this.target;
    // Guards against a double unbind, which would otherwise clear an already-detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.iv_supplier = null;
    target.iv_co_unit = null;
    target.iv_normal = null;
    target.tv_register_chose_role_type_tip = null;
    target.tv_register_chose_role_type_explain = null;

    // Removing the listener breaks the view's reference to the target, which the anonymous class
    // holds through the captured parameter.
    rlSupplierView.setOnClickListener(null);
    rlSupplierView = null;
    rlCoUnitView.setOnClickListener(null);
    rlCoUnitView = null;
    rlNormalView.setOnClickListener(null);
    rlNormalView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
