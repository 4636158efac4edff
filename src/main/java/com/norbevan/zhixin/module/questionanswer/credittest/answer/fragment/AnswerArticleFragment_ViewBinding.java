/*
 * Connects the list and swipe-refresh views of an AnswerArticleFragment layout to the fragment's
 * fields, and clears them on unbind.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class AnswerArticleFragment_ViewBinding implements Unbinder {
  private AnswerArticleFragment target;

  @UiThread
  public AnswerArticleFragment_ViewBinding(AnswerArticleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the expected class, with
    // the field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.answer_fragment_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerArticleFragment target = this.target;
    // unbind may run only once; the fields are cleared so the fragment keeps no view references
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
