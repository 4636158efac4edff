/*
 * Binds SchoolExperienceActivity's toolbar, save label, start and end time views and two text
 * inputs, and sends clicks on the save label and the two time views to the activity's OnClick.
 * Each clickable view is kept in a field so that unbind can detach its listener after clearing the
 * activity's fields. unbind throws if it is called a second time.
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

public class SchoolExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    private SchoolExperienceActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View view2131297648;
    private View view2131297583;
    private View view2131296591;

    @UiThread
    public SchoolExperienceActivity_ViewBinding(SchoolExperienceActivity target) {
        // Searches from the window's decor view, which needs the activity's content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolExperienceActivity_ViewBinding(final SchoolExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Throws at bind time if the layout lacks this id, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.toolbar_right_view, "field 'toolbar_right_view' and method 'OnClick'");
        target.toolbar_right_view = Utils.castView(view, R.id.toolbar_right_view, "field 'toolbar_right_view'", TextView.class);
        view2131297648 = view;
        // Debounced, so a fast second tap on save is dropped instead of sending a second request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'start_time_tv' and method 'OnClick'");
        target.start_time_tv = Utils.castView(view, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        view2131297583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv' and method 'OnClick'");
        target.end_time_tv = Utils.castView(view, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The inputs are read on save and need no listeners.
        target.position_et = Utils.findRequiredViewAsType(source, R.id.position_et, "field 'position_et'", EditText.class);
        target.context_et = Utils.findRequiredViewAsType(source, R.id.context_et, "field 'context_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolExperienceActivity target = this.target;
        // A second call fails here, before any reference is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any repeat call hits the guard.
        this.target = null;

        target.mToolbar = null;
        target.toolbar_right_view = null;
        target.start_time_tv = null;
        target.end_time_tv = null;
        target.position_et = null;
        target.context_et = null;

        // Detaching the listeners keeps the views from calling OnClick on the released activity.
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131297583.setOnClickListener(null);
        view2131297583 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
    }
}
