/*
 * Connects QuestionAnsweringActivity's toolbar, submit text view and rich editor to its layout.
 * Clicks on the submit view and seven formatting buttons all go to the activity's single OnClick.
 * Three views become activity fields; the seven buttons are looked up only to attach listeners and
 * are held privately so unbind can detach them. Binding needs the layout already in place, and
 * unbind is allowed once.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

import jp.wasabeef.richeditor.RichEditor;

public class QuestionAnsweringActivity_ViewBinding implements Unbinder {
  private QuestionAnsweringActivity target;

  private View toolbarRightView;

  /**
   * Formatting buttons have no activity field, so these references are the only handle unbind has
   * on them.
   */
  private View actionBold;

  private View actionItalic;

  private View actionSuperscript;

  private View actionStrikethrough;

  private View actionUnderline;

  private View actionInsertImage;

  private View actionInsertLink;

  @UiThread
  public QuestionAnsweringActivity_ViewBinding(QuestionAnsweringActivity target) {
    // Searches from the decor view, so ids anywhere in the window match; this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnsweringActivity_ViewBinding(final QuestionAnsweringActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws IllegalStateException here if the layout lacks the editor id or the view is not a
    // RichEditor.
    target.ret_question_answering = Utils.findRequiredViewAsType(source, R.id.ret_question_answering, "field 'ret_question_answering'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The description names only the method, since this view is needed just to attach the click
    // listener; a missing action_bold still throws.
    view = Utils.findRequiredView(source, R.id.action_bold, "method 'OnClick'");
    actionBold = view;
    // Debounced: a click that arrives before the main thread has handled an earlier bound click is
    // dropped, so rapid taps do not apply a style twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_italic, "method 'OnClick'");
    actionItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_superscript, "method 'OnClick'");
    actionSuperscript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_strikethrough, "method 'OnClick'");
    actionStrikethrough = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_underline, "method 'OnClick'");
    actionUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_image, "method 'OnClick'");
    actionInsertImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_link, "method 'OnClick'");
    actionInsertLink = view;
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
    QuestionAnsweringActivity target = this.target;
    // Nulling target first makes a repeated unbind throw here, before it reaches the listener
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ret_question_answering = null;
    target.toolbar_right_view = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    actionBold.setOnClickListener(null);
    actionBold = null;
    actionItalic.setOnClickListener(null);
    actionItalic = null;
    actionSuperscript.setOnClickListener(null);
    actionSuperscript = null;
    actionStrikethrough.setOnClickListener(null);
    actionStrikethrough = null;
    actionUnderline.setOnClickListener(null);
    actionUnderline = null;
    actionInsertImage.setOnClickListener(null);
    actionInsertImage = null;
    actionInsertLink.setOnClickListener(null);
    actionInsertLink = null;
  }
}
