/*
 * Binds the toolbar, text input and tip label of an AlterNicknameActivity and sends clicks on the
 * submit button to its btnOnClick. unbind nulls those fields, detaches the button listener and may
 * be called only once.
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

public class AlterNicknameActivity_ViewBinding implements Unbinder {
  private AlterNicknameActivity target;

  private View btnPostView;

  @UiThread
  public AlterNicknameActivity_ViewBinding(AlterNicknameActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterNicknameActivity_ViewBinding(final AlterNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The button has no activity field. Its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'btnOnClick'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterNicknameActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_text = null;
    target.tv_tip = null;

    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
