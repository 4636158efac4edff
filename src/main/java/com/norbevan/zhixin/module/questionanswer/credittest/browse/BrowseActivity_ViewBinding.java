/*
 * Connects BrowseActivity to its layout. The constructor looks up each required view by id in the
 * source view (the window's decor view by default), casts it into the matching activity field, and
 * routes clicks on the toolbar's right view through a debouncing listener to the activity's
 * OnClick. unbind clears those fields and the listener, and it can succeed only once.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.browse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View toolbarRightView;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // Every lookup is required, so the activity's layout must already contain all of these ids
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toobar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toobar_title'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toorbar_delect' and method 'OnClick'");
    target.toorbar_delect = Utils.castView(view, R.id.toolbar_right_view, "field 'toorbar_delect'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.browse_recycler_view = Utils.findRequiredViewAsType(source, R.id.browse_recycler_view, "field 'browse_recycler_view'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.browse_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.browse_not_rl = Utils.findRequiredViewAsType(source, R.id.browse_not_rl, "field 'browse_not_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // target is nulled straight after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toobar_title = null;
    target.toorbar_delect = null;
    target.browse_recycler_view = null;
    target.mSwipeRefreshLayout = null;
    target.browse_not_rl = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
