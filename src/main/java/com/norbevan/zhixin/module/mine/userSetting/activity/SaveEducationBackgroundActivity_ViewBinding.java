/*
 * Connects SaveEducationBackgroundActivity's fields to views in its layout and routes clicks on
 * the save label and on the degree and time views to its OnClick method. The constructor looks up
 * each required view, assigns it to the activity and keeps the three clickable views in fields.
 * unbind later clears the activity's references and those listeners, and it may run only once per
 * binding.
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

public class SaveEducationBackgroundActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private SaveEducationBackgroundActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View view2131297648;
    private View view2131297527;
    private View view2131297523;

    @UiThread
    public SaveEducationBackgroundActivity_ViewBinding(SaveEducationBackgroundActivity target) {
        // Uses the window's decor view as the search root, so the content layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveEducationBackgroundActivity_ViewBinding(final SaveEducationBackgroundActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // findRequiredView throws when the id is not found, so a layout without this view fails at
        // bind time and not on first use.
        view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
        target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
        view2131297648 = view;
        // DebouncingOnClickListener ignores taps that arrive right after one was handled, so a
        // quick double tap on save does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_education_tv, "field 'select_education_tv' and method 'OnClick'");
        target.select_education_tv = Utils.castView(view, R.id.select_education_tv, "field 'select_education_tv'", TextView.class);
        view2131297523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_time_tv, "field 'select_time_tv' and method 'OnClick'");
        target.select_time_tv = Utils.castView(view, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
        view2131297527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The text inputs get no listeners; they are only read when save is tapped.
        target.school_et = Utils.findRequiredViewAsType(source, R.id.school_et, "field 'school_et'", EditText.class);
        target.major_et = Utils.findRequiredViewAsType(source, R.id.major_et, "field 'major_et'", EditText.class);
        target.curriculum_et = Utils.findRequiredViewAsType(source, R.id.curriculum_et, "field 'curriculum_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveEducationBackgroundActivity target = this.target;
        // A second unbind is refused here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.mToolbar = null;
        target.toolbar_right_view = null;
        target.select_education_tv = null;
        target.select_time_tv = null;
        target.school_et = null;
        target.major_et = null;
        target.curriculum_et = null;

        // Removing the listeners stops the views from calling into the released activity.
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131297523.setOnClickListener(null);
        view2131297523 = null;
        view2131297527.setOnClickListener(null);
        view2131297527 = null;
    }
}
