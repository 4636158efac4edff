/*
 * Binds the fragment's two views by resource id when constructed, failing if a view is missing or
 * of the wrong type. unbind clears them again.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class AnswerGoPrimaryFragment_ViewBinding implements Unbinder {
  private AnswerGoPrimaryFragment target;

  @UiThread
  public AnswerGoPrimaryFragment_ViewBinding(AnswerGoPrimaryFragment target, View source) {
    this.target = target;

    target.srl_answer_go = Utils.findRequiredViewAsType(source, R.id.srl_answer_go, "field 'srl_answer_go'", SwipeRefreshLayout.class);
    target.rv_answer_go = Utils.findRequiredViewAsType(source, R.id.rv_answer_go, "field 'rv_answer_go'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerGoPrimaryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_answer_go = null;
    target.rv_answer_go = null;
  }
}
