/*
 * Fills MyPublishFragment's three bound fields with views looked up by id in the given root, and
 * clears them again on unbind. Each lookup must find a view of the named type. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.norbevan.zhixin.module.publish.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
  private MyPublishFragment target;

  @UiThread
  public MyPublishFragment_ViewBinding(MyPublishFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view is of
    // another type.
    target.srl_my_publish = Utils.findRequiredViewAsType(source, R.id.srl_my_publish, "field 'srl_my_publish'", SwipeRefreshLayout.class);
    target.rv_my_publish = Utils.findRequiredViewAsType(source, R.id.rv_my_publish, "field 'rv_my_publish'", RecyclerView.class);
    target.not_rl = Utils.findRequiredViewAsType(source, R.id.not_rl, "field 'not_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a destroyed view
    // tree.
    target.srl_my_publish = null;
    target.rv_my_publish = null;
    target.not_rl = null;
  }
}
