/*
 * Connects UserDetailsAnswerFragment's list_view field to the RecyclerView found in an inflated
 * root view, and later clears it again. The constructor is meant for the UI thread; unbind drops
 * the fragment's view reference and this object's own target.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class UserDetailsAnswerFragment_ViewBinding implements Unbinder {
  private UserDetailsAnswerFragment target;

  @UiThread
  public UserDetailsAnswerFragment_ViewBinding(UserDetailsAnswerFragment target, View source) {
    this.target = target;

    // The view under R.id.list_view must be a RecyclerView; a missing or different view makes
    // this lookup throw.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsAnswerFragment target = this.target;
    // Because target is nulled after the first unbind, a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}
