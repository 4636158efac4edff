/*
 * Connects AskQuestionInputActivity's views and click handlers. The constructor looks up each
 * required id under a root view, assigns the annotated fields, and gives every click target a
 * DebouncingOnClickListener that forwards to target.onClick. Each click target is also stored in a
 * field of its own so that unbind can detach its listener. unbind clears everything once; a second
 * call throws because the target is already null.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

import jp.wasabeef.richeditor.RichEditor;

public class AskQuestionInputActivity_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings were cleared; unbind checks this before doing anything else.
   */
  private AskQuestionInputActivity target;

  /**
   * This field and the ones after it each hold one click target found in the constructor. They are
   * kept only so that unbind can remove the listener and drop the reference.
   */
  private View view2131297681;

  private View view2131297788;

  private View view2131297760;

  private View view2131296861;

  private View view2131296284;

  private View view2131296291;

  private View view2131296298;

  private View view2131296297;

  private View view2131296300;

  private View view2131296289;

  private View view2131296290;

  @UiThread
  public AskQuestionInputActivity_ViewBinding(AskQuestionInputActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionInputActivity_ViewBinding(final AskQuestionInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string to name the
    // field and method in the error. Views that are both fields and click targets are looked up
    // once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'onClick'");
    target.tv_question = Utils.castView(view, R.id.tv_question, "field 'tv_question'", TextView.class);
    view2131297788 = view;
    // The debouncing wrapper forwards the click to onClick, which selects the action by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article, "field 'tv_article' and method 'onClick'");
    target.tv_article = Utils.castView(view, R.id.tv_article, "field 'tv_article'", TextView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are fields without click handlers, so they are looked up and cast in one step
    // and nothing is stored here for unbind.
    target.et_question_article_type = Utils.findRequiredViewAsType(source, R.id.et_question_article_type, "field 'et_question_article_type'", EditText.class);
    target.ret_ask_question_inout = Utils.findRequiredViewAsType(source, R.id.ret_ask_question_inout, "field 'ret_ask_question_inout'", RichEditor.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    // From here on the views are click-only: they have no field on the activity and are kept only
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bold, "method 'onClick'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_italic, "method 'onClick'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_superscript, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_strikethrough, "method 'onClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_underline, "method 'onClick'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_image, "method 'onClick'");
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_link, "method 'onClick'");
    view2131296290 = view;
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
    AskQuestionInputActivity target = this.target;
    // Reads the target into a local variable and then nulls the field, so a repeated unbind fails
    // at once with IllegalStateException and does no work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds these views after
    // unbinding.
    target.tv_question = null;
    target.tv_article = null;
    target.et_question_article_type = null;
    target.ret_ask_question_inout = null;
    target.bottom_ll = null;

    // Removes each listener before dropping its view reference, so none of the views keeps a
    // listener that points back to the activity.
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
  }
}
