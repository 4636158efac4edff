/*
 * Connects IntegralActivity's annotated fields to views in its layout and forwards clicks on the
 * toolbar's right text to the activity's OnClick through a debouncing listener. The one-argument
 * constructor searches under the window's decor view, so the content view must already be set when
 * it runs. unbind clears every field and detaches the click listener; toolbarRightView is kept
 * only so that unbind can reach that listener.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View toolbarRightView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    // Saved so unbind can remove the listener even after the activity's field is cleared.
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.integral_view_pager = Utils.findRequiredViewAsType(source, R.id.integral_view_pager, "field 'integral_view_pager'", ViewPager.class);
    target.integral_tab_layout = Utils.findRequiredViewAsType(source, R.id.integral_tab_layout, "field 'integral_tab_layout'", TabLayout.class);
    target.integral_top_num = Utils.findRequiredViewAsType(source, R.id.integral_top_num, "field 'integral_top_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call leaves target null.
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbar_right_view = null;
    target.integral_view_pager = null;
    target.integral_tab_layout = null;
    target.integral_top_num = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
