/*
 * Shows a tabbed pager whose tabs come from the presenter's getTabs request. initData starts that
 * request. On success, it builds parallel name and id lists, creates a page adapter from them and
 * links the TabLayout to the pager. On failure, it shows a reload view, and clicking that view
 * repeats the request. Clicking the top bar opens the search screen.
 */
package com.norbevan.zhixin.module.information.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.InformationTopTabAdapter;
import com.norbevan.zhixin.bean.InformationTabBean;
import com.norbevan.zhixin.module.information.activity.InformationSearch;
import com.norbevan.zhixin.module.information.contract.InformationTabContract;
import com.norbevan.zhixin.module.information.model.InformationTabModel;
import com.norbevan.zhixin.module.information.presenter.InformationTabPresenter;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseMvpFragment<InformationTabPresenter, InformationTabModel> implements InformationTabContract.IInformatTabView {
  @BindView(R.id.tablayout) TabLayout mTablayout;
  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.view_load_failed) RelativeLayout view_load_failed;
  @BindView(R.id.view_topbar) RelativeLayout view_topbar;
  InformationTopTabAdapter pageAdapter;
  /**
   * Backs getInstance: the first call creates the fragment, and every later call returns that same
   * object.
   */
  private static InformationFragment instance;

  private View.OnClickListener reLoadListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // Repeats the request made in initData, so a failed load can be retried.
      mPresenter.getTabs();
    }
  };

  public static InformationFragment getInstance() {
    if (instance == null) {
      instance = new InformationFragment();
    }
    return instance;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    view_load_failed.setOnClickListener(reLoadListener);
    view_topbar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens InformationSearch with no extras.
        startActivity(InformationSearch.class);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.getTabs();
  }

  @NonNull
  @Override
  protected InformationTabPresenter initPresenter() {
    return InformationTabPresenter.newInstance();
  }

  @Override
  public void getTabsSuccess(List<InformationTabBean> data) {
    view_load_failed.setVisibility(View.GONE);
    List<String> typeNames = new ArrayList<>();
    List<String> typeIds = new ArrayList<>();

    // Names and ids are filled in the same loop, so index i in both lists belongs to the same tab;
    // data must not be null.
    for (InformationTabBean t : data) {
      typeNames.add(t.getTypeName());
      typeIds.add(t.getId());
    }

    // Keeps every tab page alive; for example, 5 tabs gives a limit of 5. With zero tabs the limit
    // is 0, which is below ViewPager's minimum, so its default of 1 is used.
    mViewPager.setOffscreenPageLimit(typeIds.size());
    // Each success builds a new adapter, which replaces any pages shown before.
    pageAdapter = new InformationTopTabAdapter(getChildFragmentManager(), typeNames, typeIds);
    mViewPager.setAdapter(pageAdapter);
    // Must follow setAdapter, because TabLayout builds its tabs from the pager's current adapter.
    mTablayout.setupWithViewPager(mViewPager);
  }

  @Override
  public void getTabsFailed() {
    // Only a later getTabsSuccess hides this view again.
    view_load_failed.setVisibility(View.VISIBLE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_information;
  }
}
