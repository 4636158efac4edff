/*
 * Binds the activity's six @BindView fields to the views with matching ids when constructed, and
 * sets them back to null on unbind. Lookups use the given source view, or the activity's decor
 * view when only the activity is passed.
 */
package com.norbevan.zhixin.module.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class InformationComment_ViewBinding implements Unbinder {
    private InformationComment target;

    @UiThread
    public InformationComment_ViewBinding(InformationComment target) {
        // The single-argument form searches the whole window decor view of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationComment_ViewBinding(InformationComment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted field name appears in that error.
        target.view_close= Utils.findRequiredViewAsType(source,R.id.view_close,"field 'view_close'", RelativeLayout.class);
        target.tv_title= Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'", TextView.class);
        target.mRecyclerView=Utils.findRequiredViewAsType(source,R.id.comment_list,"field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout=Utils.findRequiredViewAsType(source,R.id.information_swipeLayout,"field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.et_comment=Utils.findRequiredViewAsType(source,R.id.et_comment,"field 'et_comment'", EditText.class);
        target.iv_send=Utils.findRequiredViewAsType(source,R.id.iv_send,"field 'iv_send'", ImageView.class);

    }

    @CallSuper

    @Override
    public void unbind() {
        InformationComment target = this.target;
        // target also marks whether the bindings are active: it is set to null first, so a second
        // unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    target.view_close=null;
    target.tv_title=null;
    target.mRecyclerView=null;
    target.mSwipeRefreshLayout=null;
    target.et_comment=null;
    target.iv_send=null;
    }
}
