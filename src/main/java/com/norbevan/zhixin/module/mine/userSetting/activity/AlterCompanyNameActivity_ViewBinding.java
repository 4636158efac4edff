/*
 * Binds AlterCompanyNameActivity to its layout. The constructor finds the toolbar, edit text and
 * tip views by id and assigns them to the activity's fields. It also routes clicks on btn_post to
 * btnOnClick through a DebouncingOnClickListener. unbind clears those fields and detaches the
 * listener, and it works only once.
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

public class AlterCompanyNameActivity_ViewBinding implements Unbinder {
  private AlterCompanyNameActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View btnPostView;

  @UiThread
  public AlterCompanyNameActivity_ViewBinding(AlterCompanyNameActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; findRequired
    // lookups throw if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterCompanyNameActivity_ViewBinding(final AlterCompanyNameActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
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
    AlterCompanyNameActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_text = null;
    target.tv_tip = null;

    // Removing the listener stops later clicks from calling into the released activity.
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
