/*
 * Binds CreditGetFragment's list and swipe layout to the views with ids credit_fragment_list and
 * credit_fragment_swipeLayout under the given root. unbind sets them back to null. Because target
 * is cleared first, a second unbind throws IllegalStateException.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.ment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class CreditGetFragment_ViewBinding implements Unbinder {
  private CreditGetFragment target;

  @UiThread
  public CreditGetFragment_ViewBinding(CreditGetFragment target, View source) {
    this.target = target;

    // If no view has this id, or it is not of the expected class, findRequiredViewAsType throws
    // with the field named. A wrong layout therefore fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.credit_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.credit_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditGetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
