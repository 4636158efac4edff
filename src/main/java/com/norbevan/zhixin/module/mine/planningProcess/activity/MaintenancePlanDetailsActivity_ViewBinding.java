/*
 * Finds each view of a MaintenancePlanDetailsActivity inside a root view, stores it in the
 * matching activity field, and routes clicks on btn_comment to commendClick. The one-argument
 * constructor uses the window's decor view as that root. unbind reverses the work by clearing
 * every field and the click listener, and it may run only once.
 */
package com.norbevan.zhixin.module.mine.planningProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.EmptyView;
import com.norbevan.zhixin.widget.GridViewInScrollView;

/**
 * Binds the views of MaintenancePlanDetailsActivity and routes the comment button to commendClick.
 */
public class MaintenancePlanDetailsActivity_ViewBinding implements Unbinder {
  private MaintenancePlanDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View btnCommentView;

  @UiThread
  public MaintenancePlanDetailsActivity_ViewBinding(MaintenancePlanDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenancePlanDetailsActivity_ViewBinding(final MaintenancePlanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", ScrollView.class);
    target.et_project_name = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'et_project_name'", TextView.class);
    target.et_client = Utils.findRequiredViewAsType(source, R.id.et_client, "field 'et_client'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_employee = Utils.findRequiredViewAsType(source, R.id.et_employee, "field 'et_employee'", TextView.class);
    target.view_plan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'view_plan'", LinearLayout.class);
    target.gv_users = Utils.findRequiredViewAsType(source, R.id.gv_users, "field 'gv_users'", GridViewInScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'commendClick'");
    target.btn_comment = Utils.castView(view, R.id.btn_comment, "field 'btn_comment'", Button.class);
    btnCommentView = view;
    // DebouncingOnClickListener ignores a second tap that arrives in quick succession, so
    // commendClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commendClick(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenancePlanDetailsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.view_content = null;
    target.et_project_name = null;
    target.et_client = null;
    target.tv_service_time = null;
    target.et_address = null;
    target.et_employee = null;
    target.view_plan = null;
    target.gv_users = null;
    target.btn_comment = null;
    target.ll_comment = null;
    target.emptyView = null;

    // Removing the listener stops the view from holding on to the activity through the click
    // handler.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
