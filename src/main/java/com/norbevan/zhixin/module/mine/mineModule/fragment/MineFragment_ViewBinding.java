/*
 * Wires a MineFragment to its layout. The constructor looks up each required view by id, stores it
 * in the matching fragment field, and attaches debounced click listeners that forward to the
 * fragment's handler methods. unbind may run only once. It clears every field the constructor set
 * and detaches each listener, so the fragment no longer holds these views or receives their
 * clicks. The five clickable views are kept in this class because their listeners must later be
 * removed from the same View objects.
 */
package com.norbevan.zhixin.module.mine.mineModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.ArcImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can remove it. The
   * follow and fans views have no fragment field set here, so these fields are the only references
   * this class keeps to them.
   */
  private View settingClickView;

  private View loginClickView;

  private View headClickView;

  private View followClickView;

  private View fansClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field where
    // there is one, remembered here, and then given its listener.
    View view;
    target.srl_mine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'srl_mine'", SwipeRefreshLayout.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settig, "field 'btn_settig' and method 'settingOnClick'");
    target.btn_settig = Utils.castView(view, R.id.btn_settig, "field 'btn_settig'", TextView.class);
    settingClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls settingOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'loginOnClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginOnClick(v);
      }
    });
    target.view_user_info = Utils.findRequiredViewAsType(source, R.id.view_user_info, "field 'view_user_info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'ShowHDImage'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ShapeImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShowHDImage(v);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ArcImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_professional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tv_professional'", TextView.class);
    target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // Found only to attach the click handler, since no fragment field receives this view; a
    // missing id still fails here with the given description.
    view = Utils.findRequiredView(source, R.id.mine_follow_ll, "method 'showFollowOnClick'");
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFollowOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_ll, "method 'showMyFansOnClick'");
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMyFansOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call finds target null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_mine = null;
    target.tv_identity = null;
    target.btn_settig = null;
    target.btn_login = null;
    target.view_user_info = null;
    target.iv_head = null;
    target.iv_bg = null;
    target.tv_user_name = null;
    target.tv_introduction = null;
    target.iv_level = null;
    target.tv_professional = null;
    target.tv_attention_num = null;
    target.tv_fans_num = null;
    target.ll_content = null;

    // The listeners are removed before the references are dropped. Otherwise the views would keep
    // the anonymous listeners, which capture the fragment and could still call into it.
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
  }
}
