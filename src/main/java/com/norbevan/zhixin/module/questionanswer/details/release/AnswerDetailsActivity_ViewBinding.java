/*
 * Wires AnswerDetailsActivity to its layout. The constructor looks up each view by id and casts it
 * into the activity's field. For clickable views, it also keeps the view privately and sets a
 * debouncing listener that forwards to an activity method. unbind reverses all of this, clearing
 * the activity's fields and every listener, and it can run only once, because target is nulled on
 * the first call.
 */
package com.norbevan.zhixin.module.questionanswer.details.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

/**
 * Binds the views of AnswerDetailsActivity and routes its clicks: the publisher name to
 * SeeUserClick, the head rows and reply image to OnClick.
 */
public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which uses null here to mean the bindings
   * are already cleared.
   */
  private AnswerDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; these fields are not
   * otherwise read.
   */
  private View replyImgView;
  private View publisherTvView;
  private View releaseDetailsHeadGoodRlView;
  private View releaseDetailsHeadReplytoafewRlView;
  private View releaseDetailsHeadShareRlView;
  private View showAllRlView;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch surfaces at bind time, with the quoted field name in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.fraction_tv = Utils.findRequiredViewAsType(source, R.id.fraction_tv, "field 'fraction_tv'", TextView.class);
    target.show_all_tv = Utils.findRequiredViewAsType(source, R.id.show_all_tv, "field 'show_all_tv'", TextView.class);
    target.show_all_img = Utils.findRequiredViewAsType(source, R.id.show_all_img, "field 'show_all_img'", ImageView.class);
    target.ret_article_detail = Utils.findRequiredViewAsType(source, R.id.ret_article_detail, "field 'ret_article_detail'", NoScrollWebView.class);
    target.release_details_good_num = Utils.findRequiredViewAsType(source, R.id.release_details_good_num, "field 'release_details_good_num'", TextView.class);
    target.release_details_replytoafew_num = Utils.findRequiredViewAsType(source, R.id.release_details_replytoafew_num, "field 'release_details_replytoafew_num'", TextView.class);
    target.release_details_share_num = Utils.findRequiredViewAsType(source, R.id.release_details_share_num, "field 'release_details_share_num'", TextView.class);
    target.answer_details_list = Utils.findRequiredViewAsType(source, R.id.answer_details_list, "field 'answer_details_list'", RecyclerView.class);
    target.release_details_good_img = Utils.findRequiredViewAsType(source, R.id.release_details_good_img, "field 'release_details_good_img'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.answer_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.reply_img, "field 'reply_img' and method 'OnClick'");
    target.reply_img = Utils.castView(view, R.id.reply_img, "field 'reply_img'", ImageView.class);
    replyImgView = view;
    // The debouncing listener ignores taps that follow each other too closely, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // reply_img, the three head rows and show_all_rl all share OnClick and pass the tapped
        // view, so OnClick has to tell them apart by the view's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publisher_tv, "field 'publisher_tv' and method 'SeeUserClick'");
    target.publisher_tv = Utils.castView(view, R.id.publisher_tv, "field 'publisher_tv'", TextView.class);
    publisherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SeeUserClick(p0);
      }
    });
    target.answer_details_time_tv = Utils.findRequiredViewAsType(source, R.id.answer_details_time_tv, "field 'answer_details_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl' and method 'OnClick'");
    target.release_details_head_good_rl = Utils.castView(view, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl'", RelativeLayout.class);
    releaseDetailsHeadGoodRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl' and method 'OnClick'");
    target.release_details_head_replytoafew_rl = Utils.castView(view, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl'", RelativeLayout.class);
    releaseDetailsHeadReplytoafewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl' and method 'OnClick'");
    target.release_details_head_share_rl = Utils.castView(view, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl'", RelativeLayout.class);
    releaseDetailsHeadShareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // show_all_rl is bound only for its click, not to any activity field, so this private field is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.show_all_rl, "method 'OnClick'");
    showAllRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields sees null rather than the old views.
    target.mToolbar = null;
    target.head_title = null;
    target.type_tv = null;
    target.fraction_tv = null;
    target.show_all_tv = null;
    target.show_all_img = null;
    target.ret_article_detail = null;
    target.release_details_good_num = null;
    target.release_details_replytoafew_num = null;
    target.release_details_share_num = null;
    target.answer_details_list = null;
    target.release_details_good_img = null;
    target.mSwipeRefreshLayout = null;
    target.reply_img = null;
    target.publisher_tv = null;
    target.answer_details_time_tv = null;
    target.release_details_head_good_rl = null;
    target.release_details_head_replytoafew_rl = null;
    target.release_details_head_share_rl = null;

    // Each listener holds the target captured in the constructor; removing the listeners stops
    // later clicks from calling into the activity.
    replyImgView.setOnClickListener(null);
    replyImgView = null;
    publisherTvView.setOnClickListener(null);
    publisherTvView = null;
    releaseDetailsHeadGoodRlView.setOnClickListener(null);
    releaseDetailsHeadGoodRlView = null;
    releaseDetailsHeadReplytoafewRlView.setOnClickListener(null);
    releaseDetailsHeadReplytoafewRlView = null;
    releaseDetailsHeadShareRlView.setOnClickListener(null);
    releaseDetailsHeadShareRlView = null;
    showAllRlView.setOnClickListener(null);
    showAllRlView = null;
  }
}
