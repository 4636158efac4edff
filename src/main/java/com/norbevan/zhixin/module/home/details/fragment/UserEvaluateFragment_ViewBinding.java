/*
 * Binds the views of the user-evaluation fragment's layout into the fragment's fields and routes
 * clicks on all_notice_tv to the fragment's OnClick method. The constructor must run after the
 * layout exists, because each required lookup throws if its id is missing from source or the view
 * has the wrong type. unbind reverses the binding: it nulls every field and detaches the click
 * listener. It may be called only once per binding.
 */
package com.norbevan.zhixin.module.home.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class UserEvaluateFragment_ViewBinding implements Unbinder {
  private UserEvaluateFragment target;

  /**
   * view2131296324 keeps the clickable view so unbind can remove the listener later.
   */
  private View view2131296324;

  @UiThread
  public UserEvaluateFragment_ViewBinding(final UserEvaluateFragment target, View source) {
    this.target = target;

    View view;
    target.comprehensive_score_tv = Utils.findRequiredViewAsType(source, R.id.comprehensive_score_tv, "field 'comprehensive_score_tv'", TextView.class);
    target.star_img1 = Utils.findRequiredViewAsType(source, R.id.star_img1, "field 'star_img1'", ImageView.class);
    target.star_img2 = Utils.findRequiredViewAsType(source, R.id.star_img2, "field 'star_img2'", ImageView.class);
    target.star_img3 = Utils.findRequiredViewAsType(source, R.id.star_img3, "field 'star_img3'", ImageView.class);
    target.star_img4 = Utils.findRequiredViewAsType(source, R.id.star_img4, "field 'star_img4'", ImageView.class);
    target.star_img5 = Utils.findRequiredViewAsType(source, R.id.star_img5, "field 'star_img5'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_evaluate_rv, "field 'mRecyclerView'", RecyclerView.class);
    // all_notice_tv is looked up once and used both as a field and as the click source, so the
    // error message names both uses.
    view = Utils.findRequiredView(source, R.id.all_notice_tv, "field 'all_notice_tv' and method 'OnClick'");
    target.all_notice_tv = Utils.castView(view, R.id.all_notice_tv, "field 'all_notice_tv'", TextView.class);
    view2131296324 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.empty_list_tip = Utils.findRequiredViewAsType(source, R.id.empty_list_tip, "field 'empty_list_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateFragment target = this.target;
    // target is cleared right after this check, so a second unbind call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comprehensive_score_tv = null;
    target.star_img1 = null;
    target.star_img2 = null;
    target.star_img3 = null;
    target.star_img4 = null;
    target.star_img5 = null;
    target.mRecyclerView = null;
    target.all_notice_tv = null;
    target.empty_list_tip = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // fragment.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
