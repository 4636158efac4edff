/*
 * Connects the editor activity's toolbar, save button and text field to the views found under a
 * root view, and routes save-button clicks to the activity's OnClick. The one-argument constructor
 * uses the window's decor view as that root. unbind clears these fields and the click listener,
 * and may run only once.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class CharacteristicAndAchievementAndBrightAndEvaluateActivity_ViewBinding implements Unbinder {
  private CharacteristicAndAchievementAndBrightAndEvaluateActivity target;

  private View view2131297648;

  @UiThread
  public CharacteristicAndAchievementAndBrightAndEvaluateActivity_ViewBinding(
      CharacteristicAndAchievementAndBrightAndEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharacteristicAndAchievementAndBrightAndEvaluateActivity_ViewBinding(
      final CharacteristicAndAchievementAndBrightAndEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is not found; the description string names both the field
    // and the OnClick method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    view2131297648 = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession before
    // it calls OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.characteristic_and_achievement_and_bright_and_evaluate_et = Utils.findRequiredViewAsType(source, R.id.characteristic_and_achievement_and_bright_and_evaluate_et, "field 'characteristic_and_achievement_and_bright_and_evaluate_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacteristicAndAchievementAndBrightAndEvaluateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbar_right_view = null;
    target.characteristic_and_achievement_and_bright_and_evaluate_et = null;

    view2131297648.setOnClickListener(null);
    view2131297648 = null;
  }
}
