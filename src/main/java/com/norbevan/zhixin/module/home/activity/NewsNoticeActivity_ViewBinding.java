/*
 * Binds NewsNoticeActivity's toolbar, text view, list and refresh layout by id under a root view,
 * and sends clicks on private_letter_rl to the activity's OnClick. unbind nulls those fields and
 * removes the click listener, and it may run only once.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class NewsNoticeActivity_ViewBinding implements Unbinder {
  private NewsNoticeActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View privateLetterRlView;

  @UiThread
  public NewsNoticeActivity_ViewBinding(NewsNoticeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsNoticeActivity_ViewBinding(final NewsNoticeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.private_letter_tv = Utils.findRequiredViewAsType(source, R.id.private_letter_tv, "field 'private_letter_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The row is looked up as a plain View, because only its click is bound, not a field.
    privateLetterRlView = Utils.findRequiredView(source, R.id.private_letter_rl, "method 'OnClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches OnClick
    // once.
    privateLetterRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so OnClick can tell which view fired it.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoticeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.private_letter_tv = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listener stops later clicks from calling into an activity whose fields are now
    // null.
    privateLetterRlView.setOnClickListener(null);
    privateLetterRlView = null;
  }
}
