/*
 * Connects a SettingActivity's view fields to views found under a root view. It gives seven rows
 * click listeners that call itemClick, and removes everything again in unbind. The activity-only
 * constructor passes the window's decor view as that root. Each clickable view is also kept in a
 * field of this object, so that unbind can detach its listener after the activity's own fields are
 * cleared. One binding serves one target, and unbind may be called once only.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what marks the binding as already cleared.
     */
    private SettingActivity target;

    /**
     * Each of these seven fields holds one clickable row, kept only so that unbind can remove its
     * listener.
     */
    private View view2131297918;
    private View view2131297882;
    private View view2131297899;
    private View view2131297875;
    private View view2131297900;
    private View view2131297879;
    private View view2131297909;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Using the decor view as the root lets the id lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception that names the field when the id is missing
        // from the layout, so a layout change shows up here at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.view_shop_setting, "field 'view_shop_setting' and method 'itemClick'");
        target.view_shop_setting = Utils.castView(view, R.id.view_shop_setting, "field 'view_shop_setting'", RelativeLayout.class);
        view2131297918 = view;
        // The debouncing listener filters quick repeat clicks, so one double tap does not run
        // itemClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_readname, "field 'view_readname' and method 'itemClick'");
        target.view_readname = Utils.castView(view, R.id.view_readname, "field 'view_readname'", RelativeLayout.class);
        view2131297909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // The two switches and the cache label are only assigned, because nothing here listens for
        // their clicks.
        target.switch_company = Utils.findRequiredViewAsType(source, R.id.switch_company, "field 'switch_company'", ImageView.class);
        target.switch_readname = Utils.findRequiredViewAsType(source, R.id.switch_readname, "field 'switch_readname'", ImageView.class);
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_company_name, "field 'view_company_name' and method 'itemClick'");
        target.view_company_name = Utils.castView(view, R.id.view_company_name, "field 'view_company_name'", RelativeLayout.class);
        view2131297882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        // These rows have a click binding but no field on the activity, so only the local view
        // field keeps them reachable.
        view = Utils.findRequiredView(source, R.id.view_mine_info, "method 'itemClick'");
        view2131297899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_alter_password, "method 'itemClick'");
        view2131297875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mine_qr_code, "method 'itemClick'");
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_clear_cache, "method 'itemClick'");
        view2131297879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of quietly nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point at views from this layout.
        target.mToolbar = null;
        target.view_shop_setting = null;
        target.view_readname = null;
        target.switch_company = null;
        target.switch_readname = null;
        target.tv_cache_size = null;
        target.view_company_name = null;

        // Each listener refers to the target, so it is removed before the view reference is
        // dropped.
        view2131297918.setOnClickListener(null);
        view2131297918 = null;
        view2131297909.setOnClickListener(null);
        view2131297909 = null;
        view2131297882.setOnClickListener(null);
        view2131297882 = null;
        view2131297899.setOnClickListener(null);
        view2131297899 = null;
        view2131297875.setOnClickListener(null);
        view2131297875 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131297879.setOnClickListener(null);
        view2131297879 = null;
    }
}
