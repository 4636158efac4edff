/*
 * Binds RegisterActivity's six annotated view fields to its layout. It forwards clicks from
 * tv_verify_code, iv_agreement, tv_register and tv_agreement to the one onClick, which tells them
 * apart by view id. unbind nulls the fields, detaches all four listeners and may be called only
 * once. A missing view, or one of the wrong class, makes the constructor throw with a message
 * naming the field or method.
 */
package com.norbevan.zhixin.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value means the bindings are cleared.
   */
  private RegisterActivity target;

  /**
   * Holds the tv_verify_code view so unbind can clear its listener. The next three fields do the
   * same for iv_agreement, tv_register and tv_agreement.
   */
  private View view2131297836;

  private View view2131296859;

  private View view2131297795;

  private View view2131297673;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // A view bound both as a field and as a click target is looked up once and then cast, so the
    // same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onClick'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    view2131297836 = view;
    // The debouncing listener filters rapid repeat clicks. Every listener in this constructor
    // forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'iv_agreement' and method 'onClick'");
    target.iv_agreement = Utils.castView(view, R.id.iv_agreement, "field 'iv_agreement'", ImageView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register and tv_agreement have no field on the activity, so only these binding fields
    // keep them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131297673 = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_phone = null;
    target.et_verify_code = null;
    target.et_password = null;
    target.tv_verify_code = null;
    target.iv_agreement = null;

    // Detaching the listeners drops the anonymous classes' references to target.
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
  }
}
