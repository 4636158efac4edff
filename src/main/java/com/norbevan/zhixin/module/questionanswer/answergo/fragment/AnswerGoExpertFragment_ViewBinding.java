/*
 * Binds AnswerGoExpertFragment's two @BindView fields: the constructor looks up the
 * SwipeRefreshLayout and RecyclerView by id in the given root view, and unbind nulls them and
 * drops the fragment.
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

public class AnswerGoExpertFragment_ViewBinding implements Unbinder {
  private AnswerGoExpertFragment target;

  @UiThread
  public AnswerGoExpertFragment_ViewBinding(AnswerGoExpertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.srl_answer_go = Utils.findRequiredViewAsType(source, R.id.srl_answer_go, "field 'srl_answer_go'", SwipeRefreshLayout.class);
    target.rv_answer_go = Utils.findRequiredViewAsType(source, R.id.rv_answer_go, "field 'rv_answer_go'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerGoExpertFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_answer_go = null;
    target.rv_answer_go = null;
  }
}
