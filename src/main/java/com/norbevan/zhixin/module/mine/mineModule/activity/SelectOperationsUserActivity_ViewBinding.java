/*
 * Connects SelectOperationsUserActivity to its layout. Each required view is looked up by id and
 * stored in the activity's fields, and the close-search and back icons are wired to its onClick.
 * unbind reverses this by nulling those fields and detaching both click listeners; a second unbind
 * throws.
 */
package com.norbevan.zhixin.module.mine.mineModule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbevan.zhixin.R;

public class SelectOperationsUserActivity_ViewBinding implements Unbinder {
  private SelectOperationsUserActivity target;

  private View closeSearchViewBinding;
  private View backViewBinding;

  @UiThread
  public SelectOperationsUserActivity_ViewBinding(SelectOperationsUserActivity target) {
    // With no explicit root, the window's decor view is searched, so binding works only after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOperationsUserActivity_ViewBinding(final SelectOperationsUserActivity target,
      View view) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", EditText.class);

    // The description string appears in the error raised if the view is missing. The view is also
    // kept so that unbind can clear its listener.
    View closeSearchView = Utils.findRequiredView(view, R.id.iv_close_search, "field 'iv_close_search' and method 'onClick'");
    target.iv_close_search = Utils.castView(closeSearchView, R.id.iv_close_search, "field 'iv_close_search'", ImageView.class);
    closeSearchViewBinding = closeSearchView;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onClick once.
    closeSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    target.tl_aite = Utils.findRequiredViewAsType(view, R.id.tl_aite, "field 'tl_aite'", TabLayout.class);

    target.srl_aite = Utils.findRequiredViewAsType(view, R.id.srl_aite, "field 'srl_aite'", SwipeRefreshLayout.class);

    target.rv_aite_follow = Utils.findRequiredViewAsType(view, R.id.rv_aite_follow, "field 'rv_aite_follow'", RecyclerView.class);

    target.rv_aite_search = Utils.findRequiredViewAsType(view, R.id.rv_aite_search, "field 'rv_aite_search'", RecyclerView.class);

    // iv_back has no field; only its click is bound, and it shares onClick, which switches on the
    // view id.
    View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    backViewBinding = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOperationsUserActivity target = this.target;
    // Because target is cleared first, a second unbind fails with IllegalStateException instead of
    // touching views that were already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_search = null;
    target.iv_close_search = null;
    target.tl_aite = null;
    target.srl_aite = null;
    target.rv_aite_follow = null;
    target.rv_aite_search = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    closeSearchViewBinding.setOnClickListener(null);
    closeSearchViewBinding = null;
    backViewBinding.setOnClickListener(null);
    backViewBinding = null;
  }
}
