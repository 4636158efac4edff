/*
 * Binds the search screen's views to fields of an InformationSearch activity and sends search
 * button clicks to its OnClick method; unbind undoes both. The constructor must run after the
 * activity's layout is set, because each lookup searches the given root view and throws if an id
 * is missing or the view has the wrong type. Call unbind at most once: the first call clears the
 * target, so a second call throws.
 */
package com.norbevan.zhixin.module.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class InformationSearch_ViewBinding implements Unbinder {
  private InformationSearch target;

  /**
   * Holds the search button after binding so unbind can remove its click listener.
   */
  private View view7f0904da;

  @UiThread
  public InformationSearch_ViewBinding(InformationSearch target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSearch_ViewBinding(final InformationSearch target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message if no view has this id.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", Button.class);
    view7f0904da = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a fast
    // double tap gives one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.view_result_title = Utils.findRequiredViewAsType(source, R.id.view_result_title, "field 'view_result_title'", LinearLayout.class);
    target.search_head_tv = Utils.findRequiredViewAsType(source, R.id.search_head_tv, "field 'search_head_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above rather
    // than run twice.
    this.target = null;

    target.search_btn = null;
    target.mRecyclerView = null;
    target.search_et = null;
    target.search_rl = null;
    target.mToolbar = null;
    target.toolbar_title = null;
    target.view_result_title = null;
    target.search_head_tv = null;

    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
  }
}
