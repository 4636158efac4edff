/*
 * Fills the toolbar, pager and tab fields of TopScoreActivity by looking up their ids in a view
 * tree, and sets them back to null on unbind.
 */
package com.norbevan.zhixin.module.questionanswer.topscore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class TopScoreActivity_ViewBinding implements Unbinder {
    private TopScoreActivity target;

    @UiThread
    public TopScoreActivity_ViewBinding(TopScoreActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopScoreActivity_ViewBinding(TopScoreActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has another type; the quoted name appears in that
        // message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.top_viewpage = Utils.findRequiredViewAsType(source, R.id.top_score_viewPager, "field 'top_viewpage'", ViewPager.class);
        target.top_tab = Utils.findRequiredViewAsType(source, R.id.top_score_tab, "field 'top_tab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopScoreActivity target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds its views.
        target.mToolbar = null;
        target.top_viewpage = null;
        target.top_tab = null;
    }
}
