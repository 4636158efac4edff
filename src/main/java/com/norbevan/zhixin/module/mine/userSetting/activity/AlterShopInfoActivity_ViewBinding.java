/*
 * Connects the activity's bound fields to views found by id and releases them again. The
 * one-argument constructor searches the window's decor view, the two-argument one a given root,
 * and each lookup is required and typed. unbind nulls every field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.EmptyView;

public class AlterShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the bindings as cleared.
   */
  private AlterShopInfoActivity target;

  @UiThread
  public AlterShopInfoActivity_ViewBinding(AlterShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterShopInfoActivity_ViewBinding(AlterShopInfoActivity target, View source) {
    this.target = target;

    // The text names the field in the error raised when the id is absent or the view has another
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", ScrollView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_shop_open_time = Utils.findRequiredViewAsType(source, R.id.et_shop_open_time, "field 'et_shop_open_time'", EditText.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.gl_imgs = Utils.findRequiredViewAsType(source, R.id.gl_imgs, "field 'gl_imgs'", GridLayout.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterShopInfoActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyView = null;
    target.view_content = null;
    target.et_company_name = null;
    target.et_shop_open_time = null;
    target.et_company_address = null;
    target.et_remarks = null;
    target.gl_imgs = null;
    target.tv_pic_num = null;
  }
}
