/*
 * Connects CommentActivity's annotated fields to views found by resource id and sends clicks on
 * the back button to its OnClick method. unbind clears those references and removes the listener
 * again.
 */
package com.norbevan.zhixin.module.questionanswer.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296355;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches the activity's window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296355 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly, so a double
    // tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong type. The message names
    // the field.
    target.px_img = Utils.findRequiredViewAsType(source, R.id.px_img, "field 'px_img'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.comment_head = Utils.findRequiredViewAsType(source, R.id.comment_head, "field 'comment_head'", ImageView.class);
    target.comment_et = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.px_img = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.comment_head = null;
    target.comment_et = null;

    // Removes the listener so the button no longer holds the activity through the anonymous class.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
