/*
 * Binds the toolbar, phone label, code label and three input fields of an AlterPasswordActivity
 * and sends clicks on the submit button to postClick. The code label is bound only as a field; the
 * activity sets its click listener itself. unbind nulls the fields, detaches the submit listener
 * and throws if called a second time.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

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

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  private View btnPostView;

  @UiThread
  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    // Using the decor view as the search root requires the content view to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup throws IllegalStateException if the id is missing or the view's class does not
    // match, so a layout change surfaces at bind time.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.view_get_code = Utils.findRequiredViewAsType(source, R.id.view_get_code, "field 'view_get_code'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'postClick'");
    btnPostView = view;
    // Debounced, so a rapid second tap on submit is dropped and postClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_phone = null;
    target.view_get_code = null;
    target.et_code = null;
    target.et_password = null;
    target.et_password2 = null;

    // Only the submit button's listener is removed here. The listener on view_get_code is set by
    // the activity and is left in place.
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
