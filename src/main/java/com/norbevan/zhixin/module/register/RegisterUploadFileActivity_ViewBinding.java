/*
 * Connects a RegisterUploadFileActivity to its layout. The constructor stores the toolbar and the
 * two image views into the activity's fields. It also gives the two image rows and the next button
 * debouncing click listeners that forward to the activity's onClick. unbind removes those
 * listeners and clears every stored reference, and throws if called twice.
 */
package com.norbevan.zhixin.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * 注册-上传营业执照
 */
public class RegisterUploadFileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind clears it first so that a repeated call is detected.
   */
  private RegisterUploadFileActivity target;

  private View llBusinessLicenceFrontView;
  private View llBusinessLicenceBackView;
  private View tvNextView;

  @UiThread
  public RegisterUploadFileActivity_ViewBinding(RegisterUploadFileActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUploadFileActivity_ViewBinding(final RegisterUploadFileActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.iv_business_licence_front = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_front, "field 'iv_business_licence_front'", ImageView.class);
    target.iv_business_licence_back = Utils.findRequiredViewAsType(source, R.id.iv_business_licence_back, "field 'iv_business_licence_back'", ImageView.class);
    // Throws if the row is absent. The view is kept only so that unbind can detach its listener.
    llBusinessLicenceFrontView = Utils.findRequiredView(source, R.id.ll_business_licence_front, "method 'onClick'");
    // The debouncing listener ignores repeat taps until the earlier click is handled. This limits
    // duplicate picker dialogs.
    llBusinessLicenceFrontView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    llBusinessLicenceBackView = Utils.findRequiredView(source, R.id.ll_business_licence_back, "method 'onClick'");
    llBusinessLicenceBackView.setOnClickListener(new DebouncingOnClickListener() {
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
    RegisterUploadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.iv_business_licence_front = null;
    target.iv_business_licence_back = null;

    // Detaching each listener releases the view's reference to the target held by the anonymous
    // class.
    llBusinessLicenceFrontView.setOnClickListener(null);
    llBusinessLicenceFrontView = null;
    llBusinessLicenceBackView.setOnClickListener(null);
    llBusinessLicenceBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
