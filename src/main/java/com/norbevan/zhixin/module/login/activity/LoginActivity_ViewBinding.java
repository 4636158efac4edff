/*
 * Wires LoginActivity to its layout: it looks up four views by id and assigns them to the
 * activity's fields. It also makes four clickable views call the activity's onClick through
 * debouncing listeners. unbind undoes this once, clearing the fields and listeners; a second call
 * throws.
 */
package com.norbevan.zhixin.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener later.
   */
  private View view2131296997;

  private View view2131297744;

  private View view2131297728;

  private View view2131297795;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or the view has another type.
    // The quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'",
        EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'",
        EditText.class);
    target.iv_remember_password = Utils.findRequiredViewAsType(source, R.id.iv_remember_password, "field 'iv_remember_password'",
        ImageView.class);
    view2131296997 = Utils.findRequiredView(source, R.id.ll_remember_password, "method 'onClick'");
    // The debouncing listener ignores a click that arrives right after a previous one, so quick
    // double taps do not submit the login twice.
    view2131296997.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297744 = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131297744.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297728 = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view2131297728.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131297795 = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131297795.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound marker. It is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_account = null;
    target.et_password = null;
    target.iv_remember_password = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
  }
}
