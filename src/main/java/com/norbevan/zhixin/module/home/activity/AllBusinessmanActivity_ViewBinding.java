/*
 * Binds AllBusinessmanActivity's annotated fields to views found under a root view, and routes
 * clicks on the search field and the search button to its onViewClicked. References to the two
 * clickable views are also held here, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind may run once; a second call throws.
 */
package com.norbevan.zhixin.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

/**
 * Module: 全部商户
 */
public class AllBusinessmanActivity_ViewBinding implements Unbinder {
    private AllBusinessmanActivity target;

    private View etSearchView;
    private View btSearchView;

    @UiThread
    public AllBusinessmanActivity_ViewBinding(AllBusinessmanActivity target) {
        // With no root given, lookups run against the activity window's decor view, which covers
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllBusinessmanActivity_ViewBinding(final AllBusinessmanActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabAllBusiness = Utils.findRequiredViewAsType(source, R.id.tab_all_business, "field 'tabAllBusiness'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View view;
        // findRequiredView throws an IllegalStateException naming the field and method if the
        // layout has no view with this id, so a missing view fails at bind time and not at first
        // use.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // Kept so unbind can remove the listener even though target.etSearch is nulled first.
        etSearchView = view;
        // DebouncingOnClickListener lets through one click and drops clicks that come right after
        // it, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
        target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
        btSearchView = view;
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
        AllBusinessmanActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabAllBusiness = null;
        target.viewpager = null;
        target.etSearch = null;
        target.btSearch = null;

        // Listeners are removed through the held references, because the activity's fields were
        // just set to null.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        btSearchView.setOnClickListener(null);
        btSearchView = null;
    }
}
