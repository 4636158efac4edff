/*
 * Connects ArticleActivity's fields to the views of its layout and attaches the click handlers.
 * The constructor finds each view under the source root by id, casts it to the field's type and
 * assigns it. For clickable views it stores the view and sets a listener that calls the target
 * method with the clicked view. unbind undoes all of it: it clears every field on the target,
 * detaches every listener and drops the stored views. It must be called at most once per binding.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;

/**
 * Binds the views of ArticleActivity and routes its clicks: the author name to UserDetails, the
 * bottom bar, comment and reward rows to OnClick.
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; setting it to null marks this binding as cleared.
   */
  private ArticleActivity target;

  /**
   * Views that got a listener are kept so unbind can detach them. The last five of these (share,
   * reward, down, nice, comment rows) have no field on the activity and are held only here.
   */
  private View articleNameTvView;
  private View articleDetailsGoodRlView;
  private View articleDetailsReplytoafewRlView;
  private View articleDetailsShareRlView;
  private View commentBottomRlView;
  private View seeAllTvView;
  private View tvSeeAllCommentView;
  private View allShareLlView;
  private View allRewardLlView;
  private View allDownLlView;
  private View allNiceLlView;
  private View allCommentLlView;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole window.
   */
  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches under source, and a missing id or wrong view type throws with the
   * description string in its message.
   */
  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.details_srl = Utils.findRequiredViewAsType(source, R.id.details_srl, "field 'details_srl'", NestedScrollView.class);
    target.article_details_time = Utils.findRequiredViewAsType(source, R.id.article_details_time, "field 'article_details_time'", TextView.class);
    target.article_title = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'article_title'", TextView.class);
    target.article_type = Utils.findRequiredViewAsType(source, R.id.article_type_tv, "field 'article_type'", TextView.class);
    // The author name is both a field and a click target; the local view is reused for each such
    // view below.
    view = Utils.findRequiredView(source, R.id.article_name_tv, "field 'article_name' and method 'UserDetails'");
    target.article_name = Utils.castView(view, R.id.article_name_tv, "field 'article_name'", TextView.class);
    articleNameTvView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps calls
    // UserDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UserDetails(p0);
      }
    });
    target.article_details_good_num = Utils.findRequiredViewAsType(source, R.id.article_details_good_num, "field 'article_details_good_num'", TextView.class);
    target.article_details_replytoafew_num = Utils.findRequiredViewAsType(source, R.id.article_details_replytoafew_num, "field 'article_details_replytoafew_num'", TextView.class);
    target.article_details_share_num = Utils.findRequiredViewAsType(source, R.id.article_details_share_num, "field 'article_details_share_num'", TextView.class);
    target.article_details_good_img = Utils.findRequiredViewAsType(source, R.id.article_details_good_img, "field 'article_details_good_img'", ImageView.class);
    // The good, reply and share rows all call the same OnClick, which has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.article_details_good_rl, "field 'article_good' and method 'OnClick'");
    target.article_good = Utils.castView(view, R.id.article_details_good_rl, "field 'article_good'", RelativeLayout.class);
    articleDetailsGoodRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_details_replytoafew_rl, "field 'article_replytoafew' and method 'OnClick'");
    target.article_replytoafew = Utils.castView(view, R.id.article_details_replytoafew_rl, "field 'article_replytoafew'", RelativeLayout.class);
    articleDetailsReplytoafewRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_details_share_rl, "field 'article_share' and method 'OnClick'");
    target.article_share = Utils.castView(view, R.id.article_details_share_rl, "field 'article_share'", RelativeLayout.class);
    articleDetailsShareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain WebView; no click handler is attached to it.
    target.ret_article_detail = Utils.findRequiredViewAsType(source, R.id.ret_article_detail, "field 'ret_article_detail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.comment_bottom_rl, "field 'comment_bottom_rl' and method 'OnClick'");
    target.comment_bottom_rl = Utils.castView(view, R.id.comment_bottom_rl, "field 'comment_bottom_rl'", LinearLayout.class);
    commentBottomRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.comment_rv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'comment_rv'", RecyclerView.class);
    target.comment_et = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
    // The avatar is bound as the baselib ShapeImageView, so the layout must use that class for
    // this id.
    target.comment_head = Utils.findRequiredViewAsType(source, R.id.comment_head, "field 'comment_head'", ShapeImageView.class);
    view = Utils.findRequiredView(source, R.id.see_all_tv, "field 'see_all_tv' and method 'OnClick'");
    target.see_all_tv = Utils.castView(view, R.id.see_all_tv, "field 'see_all_tv'", TextView.class);
    seeAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These bottom bars and the liked text are fields only; clicks are taken by the child rows
    // bound further down.
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.all_bottom_ll = Utils.findRequiredViewAsType(source, R.id.all_bottom_ll, "field 'all_bottom_ll'", LinearLayout.class);
    target.all_nice_img = Utils.findRequiredViewAsType(source, R.id.all_nice_img, "field 'all_nice_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all_comment, "field 'tv_see_all_comment' and method 'OnClick'");
    target.tv_see_all_comment = Utils.castView(view, R.id.tv_see_all_comment, "field 'tv_see_all_comment'", TextView.class);
    tvSeeAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_all_liked = Utils.findRequiredViewAsType(source, R.id.tv_all_liked, "field 'tv_all_liked'", TextView.class);
    target.rl_ret_article_detail = Utils.findRequiredViewAsType(source, R.id.rl_ret_article_detail, "field 'rl_ret_article_detail'", RelativeLayout.class);
    target.iv_see_more_bottom_bg = Utils.findRequiredViewAsType(source, R.id.iv_see_more_bottom_bg, "field 'iv_see_more_bottom_bg'", ImageView.class);
    // Bound only for its click: nothing is stored on the activity, only the local reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.all_share_ll, "method 'OnClick'");
    allShareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Reward, down, nice and comment rows follow the same pattern: no field on the activity, click
    // routed to OnClick.
    view = Utils.findRequiredView(source, R.id.all_reward_ll, "method 'OnClick'");
    allRewardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_down_ll, "method 'OnClick'");
    allDownLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_nice_ll, "method 'OnClick'");
    allNiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_comment_ll, "method 'OnClick'");
    allCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so an override must call this method to release the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer reaches the activity.
    this.target = null;

    // Nulling each field keeps the activity from holding its views after unbinding.
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.details_srl = null;
    target.article_details_time = null;
    target.article_title = null;
    target.article_type = null;
    target.article_name = null;
    target.article_details_good_num = null;
    target.article_details_replytoafew_num = null;
    target.article_details_share_num = null;
    target.article_details_good_img = null;
    target.article_good = null;
    target.article_replytoafew = null;
    target.article_share = null;
    target.ret_article_detail = null;
    target.comment_bottom_rl = null;
    target.comment_rv = null;
    target.comment_et = null;
    target.comment_head = null;
    target.see_all_tv = null;
    target.bottom_ll = null;
    target.all_bottom_ll = null;
    target.all_nice_img = null;
    target.tv_see_all_comment = null;
    target.tv_all_liked = null;
    target.rl_ret_article_detail = null;
    target.iv_see_more_bottom_bg = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped; otherwise the view would keep the activity reachable.
    articleNameTvView.setOnClickListener(null);
    articleNameTvView = null;
    articleDetailsGoodRlView.setOnClickListener(null);
    articleDetailsGoodRlView = null;
    articleDetailsReplytoafewRlView.setOnClickListener(null);
    articleDetailsReplytoafewRlView = null;
    articleDetailsShareRlView.setOnClickListener(null);
    articleDetailsShareRlView = null;
    commentBottomRlView.setOnClickListener(null);
    commentBottomRlView = null;
    seeAllTvView.setOnClickListener(null);
    seeAllTvView = null;
    tvSeeAllCommentView.setOnClickListener(null);
    tvSeeAllCommentView = null;
    allShareLlView.setOnClickListener(null);
    allShareLlView = null;
    allRewardLlView.setOnClickListener(null);
    allRewardLlView = null;
    allDownLlView.setOnClickListener(null);
    allDownLlView = null;
    allNiceLlView.setOnClickListener(null);
    allNiceLlView = null;
    allCommentLlView.setOnClickListener(null);
    allCommentLlView = null;
  }
}
