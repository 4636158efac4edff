/*
 * Binds the views of the user info editing screen into the fields of an AlterMineInfoActivity and
 * routes clicks on eight rows to its single itemOnClick method, which must tell the rows apart by
 * the clicked view. The constructor looks up every view under a root view and fails fast when an
 * id is missing or has the wrong type. It also keeps each clickable row in its own field. unbind
 * reverses this: it nulls the activity's view fields, detaches every click listener and drops the
 * activity reference, so it may run only once.
 */
package com.norbevan.zhixin.module.mine.userSetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.baselib.widget.image.ShapeImageView;
import com.norbevan.zhixin.R;

public class AlterMineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AlterMineInfoActivity target;

  /**
   * Each row with a click listener is kept here, including the five whose view is not assigned to
   * an activity field, so unbind can detach their listeners.
   */
  private View viewResume;

  private View viewAlterRealname;

  private View viewCompany;

  private View viewHeadimg;

  private View viewAlterNickname;

  private View viewSex;

  private View viewProfession;

  private View viewIntroduction;

  @UiThread
  public AlterMineInfoActivity_ViewBinding(AlterMineInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterMineInfoActivity_ViewBinding(final AlterMineInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout or the found view is not of the given class. A layout change that drops or
    // retypes one of these views therefore breaks construction instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ShapeImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.iv_profession_arrow = Utils.findRequiredViewAsType(source, R.id.iv_profession_arrow, "field 'iv_profession_arrow'", ImageView.class);
    // The resume, real name and company rows are both assigned to activity fields and wired to
    // itemOnClick, so the lookup description names both uses.
    view = Utils.findRequiredView(source, R.id.view_resume, "field 'view_resume' and method 'itemOnClick'");
    target.view_resume = Utils.castView(view, R.id.view_resume, "field 'view_resume'", RelativeLayout.class);
    viewResume = view;
    // Debounced listener: a second click that arrives before the listener re-enables itself is
    // dropped, so a fast double tap calls itemOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alter_realname, "field 'view_alter_realname' and method 'itemOnClick'");
    target.view_alter_realname = Utils.castView(view, R.id.view_alter_realname, "field 'view_alter_realname'", RelativeLayout.class);
    viewAlterRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_company, "field 'view_company' and method 'itemOnClick'");
    target.view_company = Utils.castView(view, R.id.view_company, "field 'view_company'", RelativeLayout.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    // From here on, rows are bound for clicks only. No activity field is assigned, and the view
    // reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.view_headimg, "method 'itemOnClick'");
    viewHeadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_alter_nickname, "method 'itemOnClick'");
    viewAlterNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sex, "method 'itemOnClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profession, "method 'itemOnClick'");
    viewProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_introduction, "method 'itemOnClick'");
    viewIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterMineInfoActivity target = this.target;
    // A null target marks bindings already released, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these fields sees null, so such code
    // must not run after unbind.
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.iv_head = null;
    target.tv_sex = null;
    target.tv_nickname = null;
    target.tv_realname = null;
    target.tv_company_name = null;
    target.tv_profession = null;
    target.tv_phone_num = null;
    target.tv_introduction = null;
    target.iv_profession_arrow = null;
    target.view_resume = null;
    target.view_alter_realname = null;
    target.view_company = null;

    // Listeners are removed before the references are dropped, so the debounced callbacks, which
    // hold the activity, can no longer be reached from the views.
    viewResume.setOnClickListener(null);
    viewResume = null;
    viewAlterRealname.setOnClickListener(null);
    viewAlterRealname = null;
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewHeadimg.setOnClickListener(null);
    viewHeadimg = null;
    viewAlterNickname.setOnClickListener(null);
    viewAlterNickname = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewProfession.setOnClickListener(null);
    viewProfession = null;
    viewIntroduction.setOnClickListener(null);
    viewIntroduction = null;
  }
}
