/*
 * Wires AnsProblemActivity's view fields to views in its window and sends clicks on five of them
 * to the activity's OnClick method. The constructor looks up each view by id, checks its type and
 * stores it in the activity. Views that also take clicks are kept in private fields so unbind can
 * detach their listeners later. Binding must run after the layout is set. Unbind may run only
 * once, and afterwards the activity's view fields are null.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem;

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

import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

public class AnsProblemActivity_ViewBinding implements Unbinder {
  private AnsProblemActivity target;

  /**
   * Click-bound views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after the activity's references are cleared.
   */
  private View toolbarRightView;

  private View releaseDetailsHeadGoodRl;

  private View releaseDetailsHeadReplytoafewRl;

  private View releaseDetailsHeadShareRl;

  private View commentReplyHead;

  @UiThread
  public AnsProblemActivity_ViewBinding(AnsProblemActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window, the
    // toolbar included, can match; the content view must already be set or the required-view
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnsProblemActivity_ViewBinding(final AnsProblemActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // findRequiredView throws IllegalStateException, naming this description, if the id is
    // missing, and castView throws if the view is not a TextView, so a layout change to these ids
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops a click that arrives before an earlier bound click has been
    // handled on the main thread, and otherwise forwards the view to OnClick, which must switch on
    // its id because all five click views share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.comment_reply_title = Utils.findRequiredViewAsType(source, R.id.comment_reply_title, "field 'comment_reply_title'", TextView.class);
    target.comment_reply_name = Utils.findRequiredViewAsType(source, R.id.comment_reply_name, "field 'comment_reply_name'", TextView.class);
    // This field takes the view whose id is ret_article_detail, not an id that matches the field
    // name, so the layout must contain that id.
    target.ret_ans_problem = Utils.findRequiredViewAsType(source, R.id.ret_article_detail, "field 'ret_ans_problem'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl' and method 'OnClick'");
    target.release_details_head_good_rl = Utils.castView(view, R.id.release_details_head_good_rl, "field 'release_details_head_good_rl'", RelativeLayout.class);
    releaseDetailsHeadGoodRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl' and method 'OnClick'");
    target.release_details_head_replytoafew_rl = Utils.castView(view, R.id.release_details_head_replytoafew_rl, "field 'release_details_head_replytoafew_rl'", RelativeLayout.class);
    releaseDetailsHeadReplytoafewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl' and method 'OnClick'");
    target.release_details_head_share_rl = Utils.castView(view, R.id.release_details_head_share_rl, "field 'release_details_head_share_rl'", RelativeLayout.class);
    releaseDetailsHeadShareRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ans_problem_rv = Utils.findRequiredViewAsType(source, R.id.ans_problem_rv, "field 'ans_problem_rv'", RecyclerView.class);
    target.release_details_good_img = Utils.findRequiredViewAsType(source, R.id.release_details_good_img, "field 'release_details_good_img'", ImageView.class);
    target.release_details_good_num = Utils.findRequiredViewAsType(source, R.id.release_details_good_num, "field 'release_details_good_num'", TextView.class);
    target.release_details_replytoafew_num = Utils.findRequiredViewAsType(source, R.id.release_details_replytoafew_num, "field 'release_details_replytoafew_num'", TextView.class);
    target.release_details_share_num = Utils.findRequiredViewAsType(source, R.id.release_details_share_num, "field 'release_details_share_num'", TextView.class);
    // The head image is both a field and a click target, so its raw view is also kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.comment_reply_head, "field 'comment_reply_head' and method 'OnClick'");
    target.comment_reply_head = Utils.castView(view, R.id.comment_reply_head, "field 'comment_reply_head'", ShapeImageView.class);
    commentReplyHead = view;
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
    AnsProblemActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once with this exception,
    // instead of calling setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; reading any of them after
    // unbind gives null.
    target.mToolbar = null;
    target.toolbar_title = null;
    target.toolbar_right_view = null;
    target.mSwipeLayout = null;
    target.comment_reply_title = null;
    target.comment_reply_name = null;
    target.ret_ans_problem = null;
    target.release_details_head_good_rl = null;
    target.release_details_head_replytoafew_rl = null;
    target.release_details_head_share_rl = null;
    target.ans_problem_rv = null;
    target.release_details_good_img = null;
    target.release_details_good_num = null;
    target.release_details_replytoafew_num = null;
    target.release_details_share_num = null;
    target.comment_reply_head = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which in turn
    // hold the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    releaseDetailsHeadGoodRl.setOnClickListener(null);
    releaseDetailsHeadGoodRl = null;
    releaseDetailsHeadReplytoafewRl.setOnClickListener(null);
    releaseDetailsHeadReplytoafewRl = null;
    releaseDetailsHeadShareRl.setOnClickListener(null);
    releaseDetailsHeadShareRl = null;
    commentReplyHead.setOnClickListener(null);
    commentReplyHead = null;
  }
}
