/*
 * Binds the views of a WorkExperienceActivity layout to the activity's fields and sends taps on
 * the toolbar's right view and on the start and end time views to the activity's OnClick. The
 * constructor finds each view by id and throws if a required view is missing or has the wrong
 * type. It also keeps the three clickable views so their listeners can be removed later. unbind
 * undoes all of this and can run only once, because it clears target and throws on a second call.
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

public class WorkExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses null here to detect a second call.
   */
  private WorkExperienceActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View view7f0800f7;

  private View view7f0801a9;

  private View view7f080261;

  @UiThread
  public WorkExperienceActivity_ViewBinding(WorkExperienceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExperienceActivity_ViewBinding(final WorkExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
    target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
    view7f0800f7 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'start_time_tv' and method 'OnClick'");
    target.start_time_tv = Utils.castView(view, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv' and method 'OnClick'");
    target.end_time_tv = Utils.castView(view, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These three edit fields get no listeners, so unbind only has to null them.
    target.company_name_et = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'company_name_et'", EditText.class);
    target.position_et = Utils.findRequiredViewAsType(source, R.id.position_et, "field 'position_et'", EditText.class);
    target.work_et = Utils.findRequiredViewAsType(source, R.id.work_et, "field 'work_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the guard above and
    // never reaches the listener fields.
    this.target = null;

    target.mToolbar = null;
    target.toolbar_right_view = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.company_name_et = null;
    target.position_et = null;
    target.work_et = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
  }
}
