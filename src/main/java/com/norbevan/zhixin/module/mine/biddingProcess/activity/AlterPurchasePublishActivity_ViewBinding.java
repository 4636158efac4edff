/*
 * Connects an AlterPurchasePublishActivity to its layout by finding each required view by id under
 * a source view and storing it in the activity's matching field. The btn_post view also gets a
 * debouncing click listener that forwards to the activity's postClick. unbind undoes this by
 * clearing every field and the listener. unbind may run only once per instance.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.EmptyView;

public class AlterPurchasePublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AlterPurchasePublishActivity target;

  /**
   * Holds the btn_post view so unbind can detach its click listener; the field name does not match
   * the view id.
   */
  private View tvPublish;

  @UiThread
  public AlterPurchasePublishActivity_ViewBinding(AlterPurchasePublishActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPurchasePublishActivity_ViewBinding(final AlterPurchasePublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_release_type = Utils.findRequiredViewAsType(source, R.id.tv_release_type, "field 'tv_release_type'", TextView.class);
    target.tv_specification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tv_specification'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_need_tendering = Utils.findRequiredViewAsType(source, R.id.tv_need_tendering, "field 'tv_need_tendering'", TextView.class);
    target.et_region = Utils.findRequiredViewAsType(source, R.id.et_region, "field 'et_region'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.et_qualifications = Utils.findRequiredViewAsType(source, R.id.et_qualifications, "field 'et_qualifications'", EditText.class);
    target.et_company_requirement = Utils.findRequiredViewAsType(source, R.id.et_company_requirement, "field 'et_company_requirement'", EditText.class);
    target.gl_imgs = Utils.findRequiredViewAsType(source, R.id.gl_imgs, "field 'gl_imgs'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'postClick'");
    tvPublish = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls postClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPurchasePublishActivity target = this.target;
    // A second call throws instead of doing nothing, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyView = null;
    target.view_content = null;
    target.tv_title = null;
    target.tv_release_type = null;
    target.tv_specification = null;
    target.tv_num = null;
    target.tv_need_tendering = null;
    target.et_region = null;
    target.et_describe = null;
    target.et_qualifications = null;
    target.et_company_requirement = null;
    target.gl_imgs = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvPublish.setOnClickListener(null);
    tvPublish = null;
  }
}
