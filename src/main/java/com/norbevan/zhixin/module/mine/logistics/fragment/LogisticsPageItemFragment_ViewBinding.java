/*
 * Binds the fragment's list and swipe-refresh fields to views in the inflated layout by id,
 * failing with an exception if either is missing or of the wrong type. unbind clears both fields
 * again.
 */
package com.norbevan.zhixin.module.mine.logistics.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

@SuppressWarnings("unchecked")
public class LogisticsPageItemFragment_ViewBinding implements Unbinder {
    private LogisticsPageItemFragment target;

    @UiThread
    public LogisticsPageItemFragment_ViewBinding(LogisticsPageItemFragment target, View source) {
        this.target = target;


        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.information_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.information_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsPageItemFragment target = this.target;
        // Unbinding is allowed once; target is nulled below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

    }

}
