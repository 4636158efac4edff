/*
 * Binds the fragment's list and swipe-refresh fields to the views with ids information_list and
 * information_swipeLayout in the given root view. unbind clears them again.
 */
package com.norbevan.zhixin.module.mine.planningProcess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class ProjectProgressPageItemFragment_ViewBinding implements Unbinder {
    private ProjectProgressPageItemFragment target;

    @UiThread
    public ProjectProgressPageItemFragment_ViewBinding(ProjectProgressPageItemFragment target, View source) {
        this.target = target;

        // Lookup fails with an error naming the field if the view is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectProgressPageItemFragment target = this.target;
        // A second unbind call throws, because the target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
