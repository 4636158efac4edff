/*
 * Binds MoreNewsListFragment5 to its layout: the constructor finds both RecyclerViews, the refresh
 * layout and the search field and stores them in the fragment's fields, then routes search_btn
 * clicks to the fragment's OnClick. unbind undoes all of this.
 */
package com.norbevan.zhixin.module.home.fragment.newmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MoreNewsListFragment5_ViewBinding implements Unbinder {
  private MoreNewsListFragment5 target;

  /**
   * Kept only so unbind can detach the click listener, since the button has no field in the
   * fragment.
   */
  private View searchBtnView;

  @UiThread
  public MoreNewsListFragment5_ViewBinding(final MoreNewsListFragment5 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.list_view2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.search_btn, "method 'OnClick'");
    searchBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // searches.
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
    MoreNewsListFragment5 target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mSwipeRefreshLayout = null;
    target.search_et = null;

    // Removing the listener drops its hold on the fragment, which the anonymous listener keeps
    // through target.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
