/*
 * Connects a ReleaseDetailsActivity to the views of its layout. The constructor looks up each
 * required view under a root view and stores it in the activity's field. It also attaches
 * debounced click listeners to four of those views, and each listener calls the activity's
 * OnClick. unbind undoes this once: it nulls the activity fields, then detaches the four listeners
 * through the view references kept in this class.
 */
package com.norbevan.zhixin.module.questionanswer.details.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

/**
 * 问答详情-发布
 */
public class ReleaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private ReleaseDetailsActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove those listeners later. Views
   * without a listener are stored only in the activity, not here.
   */
  private View view2131297648;
  private View view2131297395;
  private View view2131297396;
  private View view2131297397;

  @UiThread
  public ReleaseDetailsActivity_ViewBinding(ReleaseDetailsActivity target) {
    // Uses the window's decor view as the root. The activity's content must therefore already be
    // set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, and source is the root searched for every id. Each lookup is
   * required: a missing id or a view of another type throws an exception naming the quoted field.
   * Binding then stops part way, with the earlier fields already set.
   */
  @UiThread
  public ReleaseDetailsActivity_ViewBinding(final ReleaseDetailsActivity target,
          View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The view is found once and used both for the field and for the listener. The description
    // names both uses, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    // Kept so unbind can detach this listener.
    view2131297648 = view;
    // The debouncing listener drops repeated taps that come in quick succession. Every click bound
    // in this class reaches the same OnClick with the clicked view, so that view is the only way
    // to tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.answer_details_list = Utils.findRequiredViewAsType(source, R.id.answer_details_list, "field 'answer_details_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl' and method 'OnClick'");
    target.release_details_head_good_rl = Utils.castView(view, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl'", RelativeLayout.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl' and method 'OnClick'");
    target.release_details_head_replytoafew_rl = Utils.castView(view, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl'", RelativeLayout.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl' and method 'OnClick'");
    target.release_details_head_share_rl = Utils.castView(view, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl'", RelativeLayout.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });

    // These views have no click handling, so they are stored only in the activity.
    target.head_title = Utils.findRequiredViewAsType(source,R.id.head_title, "field 'head_title'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source,R.id.type_tv, "field 'type_tv'", TextView.class);
    target.fraction_tv = Utils.findRequiredViewAsType(source,R.id.fraction_tv, "field 'fraction_tv'", TextView.class);
    target.publisher_tv = Utils.findRequiredViewAsType(source,R.id.publisher_tv, "field 'publisher_tv'", TextView.class);

    target.release_details_good_num = Utils.findRequiredViewAsType(source,R.id.release_details_good_num, "field 'release_details_good_num'", TextView.class);
    target.release_details_good_img = Utils.findRequiredViewAsType(source,R.id.release_details_good_img, "field 'release_details_good_img'", ImageView.class);
    target.release_details_replytoafew_num = Utils.findRequiredViewAsType(source,R.id.release_details_replytoafew_num, "field 'release_details_replytoafew_num'", TextView.class);
    target.release_details_share_num = Utils.findRequiredViewAsType(source,R.id.release_details_share_num, "field 'release_details_share_num'", TextView.class);
    // The view must be a NoScrollWebView; any other type in the layout fails the type check and
    // throws.
    target.ret_article_detail = Utils.findRequiredViewAsType(source,R.id.ret_article_detail, "field 'ret_article_detail'", NoScrollWebView.class);
    target.fraction_et = Utils.findRequiredViewAsType(source,R.id.fraction_et, "field 'fraction_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDetailsActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so that a repeated call is caught by the check above.
    this.target = null;

    // Nulling the activity fields lets the views be released while the activity object lives on.
    // Activity code that reads them after unbind gets null.
    target.mToolbar = null;
    target.toolbar_right_view = null;
    target.answer_details_list = null;
    target.release_details_head_good_rl = null;
    target.release_details_head_replytoafew_rl = null;
    target.release_details_head_share_rl = null;

    target.head_title = null;
    target.type_tv = null;
    target.fraction_tv = null;
    target.publisher_tv = null;
    target.release_details_good_num = null;
    target.release_details_good_img = null;
    target.release_details_replytoafew_num = null;
    target.release_details_share_num = null;
    target.ret_article_detail = null;
    target.fraction_et = null;

    // Listeners are removed through the kept references, because nulling the activity fields alone
    // would leave each listener, and its reference to the activity, attached to its view.
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
