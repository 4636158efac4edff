/*
 * Connects AnswerGoAnswerActivity to its layout: the constructor looks up each required view by id
 * from a root view, stores it in the activity's field, and attaches click listeners to the submit
 * and back views that forward to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching the listeners. It can be called only once per binding.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class AnswerGoAnswerActivity_ViewBinding implements Unbinder {
    private AnswerGoAnswerActivity target;

    /**
     * These hold the two clickable views so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view2131297697;
    private View view2131296861;

    @UiThread
    public AnswerGoAnswerActivity_ViewBinding(AnswerGoAnswerActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerGoAnswerActivity_ViewBinding(final AnswerGoAnswerActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_commit is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        view2131297697 = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a double tap from
        // starting two submits or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_answer_go_answer = Utils.findRequiredViewAsType(source, R.id.srl_answer_go_answer, "field 'srl_answer_go_answer'", SwipeRefreshLayout.class);
        target.ll_choice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'll_choice'", LinearLayout.class);
        target.rv_choice = Utils.findRequiredViewAsType(source, R.id.rv_choice, "field 'rv_choice'", RecyclerView.class);
        target.ll_judge = Utils.findRequiredViewAsType(source, R.id.ll_judge, "field 'll_judge'", LinearLayout.class);
        target.rv_judge = Utils.findRequiredViewAsType(source, R.id.rv_judge, "field 'rv_judge'", RecyclerView.class);
        // The back icon has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerGoAnswerActivity target = this.target;
        // A second unbind fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_commit = null;
        target.srl_answer_go_answer = null;
        target.ll_choice = null;
        target.rv_choice = null;
        target.ll_judge = null;
        target.rv_judge = null;

        // Detaching the listeners stops them from calling onClick on the activity after it has
        // been unbound.
        view2131297697.setOnClickListener(null);
        view2131297697 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
    }
}
