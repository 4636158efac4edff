/*
 * Fills the four view fields of OthersFollowListActivity by looking up their ids in a view tree,
 * and sets them back to null on unbind.
 */
package com.norbevan.zhixin.module.questionanswer.topscore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class OthersFollowListActivity_ViewBinding implements Unbinder {
    private OthersFollowListActivity target;

    @UiThread
    public OthersFollowListActivity_ViewBinding(OthersFollowListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OthersFollowListActivity_ViewBinding(OthersFollowListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.others_follow_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.others_follow_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OthersFollowListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind fail.
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.mToolbar = null;
        target.toolbar_title = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
