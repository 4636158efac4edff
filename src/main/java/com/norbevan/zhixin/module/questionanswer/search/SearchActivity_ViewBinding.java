/*
 * Connects SearchActivity's annotated view fields to views found by id in its layout and sends
 * search button taps to its OnClick method. The one-argument constructor looks views up from the
 * window's decor view. unbind clears every field and the click listener and may be called only
 * once.
 */
package com.norbevan.zhixin.module.questionanswer.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View searchBtnView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // checks that the view is a Button. The view is kept so unbind can remove its listener.
        target.search_btn = Utils.castView(view = Utils.findRequiredView(
                source, R.id.search_btn, "field 'search_btn' and method 'OnClick'"),
                R.id.search_btn, "field 'search_btn'", Button.class);
        searchBtnView = view;
        // DebouncingOnClickListener drops taps that come right after one still being handled, so a
        // quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.search_list = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'search_list'", ListView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.search_not_data_rl = Utils.findRequiredViewAsType(source, R.id.search_not_data_rl, "field 'search_not_data_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_btn = null;
        target.search_list = null;
        target.search_et = null;
        target.search_rl = null;
        target.mToolbar = null;
        target.toolbar_title = null;
        target.search_not_data_rl = null;

        // Removing the listener ends the button's reference to the activity through the anonymous
        // class.
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
