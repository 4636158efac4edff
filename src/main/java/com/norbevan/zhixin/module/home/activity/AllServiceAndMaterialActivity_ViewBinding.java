/*
 * Binds AllServiceAndMaterialActivity's annotated fields to views found under a root view, and
 * routes clicks on the search field, search button, search link and back icon to its single
 * onViewClicked, which switches on the view id. References to the four clickable views are held
 * here, so unbind can detach their listeners after clearing the activity's fields. unbind may run
 * once; a second call throws.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Module: 全部物资或服务
 */
public class AllServiceAndMaterialActivity_ViewBinding implements Unbinder {
    private AllServiceAndMaterialActivity target;

    private View etSearchView;
    private View searchBtnView;
    private View tvSearchView;
    private View ivSearchBackView;

    @UiThread
    public AllServiceAndMaterialActivity_ViewBinding(AllServiceAndMaterialActivity target) {
        // With no root given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllServiceAndMaterialActivity_ViewBinding(final AllServiceAndMaterialActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightView = Utils.findRequiredViewAsType(source, R.id.toolbar_right_view, "field 'toolbarRightView'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Each findRequiredView throws an IllegalStateException naming the field or method when
        // the id is absent from the layout, so a layout missing any of these views fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        // Every clickable view uses a DebouncingOnClickListener, so a rapid double tap reaches
        // onViewClicked once; this keeps tv_search from opening two search screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are bound by type only and need no held reference.
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUnSearch = Utils.findRequiredViewAsType(source, R.id.ll_un_search, "field 'llUnSearch'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back icon has no field in the activity; it is found only to attach the click route
        // that calls finish().
        view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
        // Held only here, because no activity field points at this view.
        ivSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllServiceAndMaterialActivity target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view tree.
        target.toolbarTitle = null;
        target.toolbarRightView = null;
        target.toolbar = null;
        target.etSearch = null;
        target.searchRl = null;
        target.searchBtn = null;
        target.rlSearch = null;
        target.tvSearch = null;
        target.llUnSearch = null;
        target.recyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Listeners are removed through the held references, since the activity's fields are
        // already null; the back icon can only be reached this way.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivSearchBackView.setOnClickListener(null);
        ivSearchBackView = null;
    }
}
