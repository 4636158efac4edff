/*
 * Butter Knife binding for the article screen: each annotated view is found by id under a root
 * view and assigned to the activity's field. unbind clears those fields and the held activity.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;
import com.norbevan.zhixin.widget.NoScrollWebView;

public class SeeArticleActivity_ViewBinding implements Unbinder {
  private SeeArticleActivity target;

  @UiThread
  public SeeArticleActivity_ViewBinding(SeeArticleActivity target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeArticleActivity_ViewBinding(SeeArticleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // the field name is put in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ret_article_detail = Utils.findRequiredViewAsType(source, R.id.ret_article_detail, "field 'ret_article_detail'", NoScrollWebView.class);
    target.article_title = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'article_title'", TextView.class);
    target.article_type = Utils.findRequiredViewAsType(source, R.id.article_type_tv, "field 'article_type'", TextView.class);
    target.article_name = Utils.findRequiredViewAsType(source, R.id.article_name_tv, "field 'article_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeArticleActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.ret_article_detail = null;
    target.article_title = null;
    target.article_type = null;
    target.article_name = null;
  }
}
