/*
 * Connects ServicePublishActivity to its layout. The constructor looks up each annotated view
 * under source, assigns it to the matching activity field, and attaches debounced click listeners
 * to the back and publish views that forward to OnClick. unbind undoes all of this and may run
 * only once.
 */
package com.norbevan.zhixin.module.publish.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.CustomView;

public class ServicePublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private ServicePublishActivity target;

  /**
   * Keeps the back view so that unbind can detach its listener.
   */
  private View view2131296861;

  /**
   * Keeps the publish view so that unbind can detach its listener.
   */
  private View view2131297787;

  @UiThread
  public ServicePublishActivity_ViewBinding(ServicePublishActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePublishActivity_ViewBinding(final ServicePublishActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of a different type, makes binding fail here instead of
    // leaving the field null.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_requirement = Utils.findRequiredViewAsType(source, R.id.et_requirement, "field 'et_requirement'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.et_qualifications = Utils.findRequiredViewAsType(source, R.id.et_qualifications, "field 'et_qualifications'", EditText.class);
    target.select_custom_view = Utils.findRequiredViewAsType(source, R.id.select_custom_view, "field 'select_custom_view'", CustomView.class);
    target.gl_imgs = Utils.findRequiredViewAsType(source, R.id.gl_imgs, "field 'gl_imgs'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131296861 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'OnClick'");
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePublishActivity target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_requirement = null;
    target.et_describe = null;
    target.et_qualifications = null;
    target.select_custom_view = null;
    target.gl_imgs = null;

    // Clearing the listeners means the views no longer hold a reference back to the activity
    // through this object.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
  }
}
