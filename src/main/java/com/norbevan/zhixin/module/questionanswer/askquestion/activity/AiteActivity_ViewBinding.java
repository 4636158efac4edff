/*
 * Connects AiteActivity's views with ButterKnife: each required view is looked up in the source
 * view and assigned to the activity's fields. The back and close-search views get debounced click
 * listeners that call AiteActivity.onClick. unbind clears those fields and listeners, and throws
 * if it is called a second time.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class AiteActivity_ViewBinding implements Unbinder {
  private AiteActivity target;

  /**
   * Holds the close-search view so unbind can detach its listener.
   */
  private View view2131296866;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131296861;

  @UiThread
  public AiteActivity_ViewBinding(AiteActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiteActivity_ViewBinding(final AiteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is absent, naming the field in the message.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_close_search, "field 'iv_close_search' and method 'onClick'");
    target.iv_close_search = Utils.castView(view, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tl_aite = Utils.findRequiredViewAsType(source, R.id.tl_aite, "field 'tl_aite'", TabLayout.class);
    target.srl_aite = Utils.findRequiredViewAsType(source, R.id.srl_aite, "field 'srl_aite'", SwipeRefreshLayout.class);
    target.rv_aite_follow = Utils.findRequiredViewAsType(source, R.id.rv_aite_follow, "field 'rv_aite_follow'", RecyclerView.class);
    target.rv_aite_search = Utils.findRequiredViewAsType(source, R.id.rv_aite_search, "field 'rv_aite_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296861 = view;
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
    AiteActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_close_search = null;
    target.tl_aite = null;
    target.srl_aite = null;
    target.rv_aite_follow = null;
    target.rv_aite_search = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
  }
}
