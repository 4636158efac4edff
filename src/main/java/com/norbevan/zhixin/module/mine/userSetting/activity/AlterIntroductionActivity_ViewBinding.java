/*
 * Binds AlterIntroductionActivity to its layout. The constructor looks up the toolbar, edit text
 * and tip views by id and assigns them to the activity's fields. It also forwards clicks on
 * btn_post to btnOnClick through a debouncing listener. unbind nulls those fields and the listener
 * reference, and a repeated call throws.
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

public class AlterIntroductionActivity_ViewBinding implements Unbinder {
  private AlterIntroductionActivity target;

  /**
   * Held only so unbind can detach the click listener from the button.
   */
  private View btnPostView;

  @UiThread
  public AlterIntroductionActivity_ViewBinding(AlterIntroductionActivity target) {
    // The decor view is the lookup root, so the content view must already be set; a missing id
    // makes the findRequired calls throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterIntroductionActivity_ViewBinding(final AlterIntroductionActivity target, View source) {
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
    AlterIntroductionActivity target = this.target;
    // target is cleared just below, so any second call fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_text = null;
    target.tv_tip = null;

    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
