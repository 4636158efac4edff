/*
 * Binds MainActivity's views from a root view and wires its five bottom containers to the
 * activity's click handler, then releases all of it in unbind. The constructor first assigns ten
 * required views to the activity's fields. It then finds each clickable container, attaches a
 * debouncing listener that forwards to target.onClick, and keeps the container in a field of its
 * own. unbind uses those fields to detach the listeners and clears every bound field; it may run
 * only once per binding.
 */
package com.norbevan.zhixin.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the rl_home container after construction, so that unbind can remove its listener.
   */
  private View view2131297434;

  private View view2131297453;

  private View view2131297451;

  private View view2131297435;

  private View view2131297440;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description goes into that error message.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.iv_question_answer = Utils.findRequiredViewAsType(source, R.id.iv_question_answer, "field 'iv_question_answer'", ImageView.class);
    target.tv_question_answer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'tv_question_answer'", TextView.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.iv_information = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'iv_information'", ImageView.class);
    target.tv_information = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tv_information'", TextView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    // The local view is reused for each container, and all five forward to the same
    // target.onClick, so that method must tell them apart by v's id.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    view2131297434 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a tab reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_answer, "method 'onClick'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_information, "method 'onClick'");
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onClick'");
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.iv_home = null;
    target.tv_home = null;
    target.iv_question_answer = null;
    target.tv_question_answer = null;
    target.iv_publish = null;
    target.iv_information = null;
    target.tv_information = null;
    target.iv_mine = null;
    target.tv_mine = null;

    // Removing each listener drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
