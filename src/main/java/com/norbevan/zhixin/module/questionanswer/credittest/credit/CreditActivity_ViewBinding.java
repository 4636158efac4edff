/*
 * Connects CreditActivity to its layout. The constructor finds five views by id, stores them in
 * the activity's fields, and routes clicks on toolbar_right_view to the activity's OnClick method.
 * unbind undoes all of it once. The one-argument constructor searches from the window's decor
 * view.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit;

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

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Keeps the clicked view so unbind can still remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131297648;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent under
    // source, so the layout must contain all five views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    view2131297648 = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, runs, so a fast double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.credit_view_pager = Utils.findRequiredViewAsType(source, R.id.credit_view_pager, "field 'credit_view_pager'", ViewPager.class);
    target.credit_tab_layout = Utils.findRequiredViewAsType(source, R.id.credit_tab_layout, "field 'credit_tab_layout'", TabLayout.class);
    target.credit_top_num = Utils.findRequiredViewAsType(source, R.id.credit_top_num, "field 'credit_top_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    // unbind works once: it nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbar_right_view = null;
    target.credit_view_pager = null;
    target.credit_tab_layout = null;
    target.credit_top_num = null;

    // Removing the listener drops the view's last link back to the activity.
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
  }
}
