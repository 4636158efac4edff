/*
 * Shows a list from MoreNewsWHListPresenter and, after a search, a second list of search hits,
 * keeping only one of the two RecyclerViews visible at a time. initData and pull-to-refresh both
 * request getByNewWH with TypeId, and the search button sends the EditText's text to
 * getByNewSearchWH. Each success callback builds a fresh adapter from the response, swaps
 * visibility and wires item clicks to open NewWhActivityOne or NewWhActivityTwo. There is no
 * paging, and failures only stop the refresh spinner, leaving the previous list on screen.
 */
package com.norbevan.zhixin.module.home.fragment.newmore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.HomeNewWHAdapter;
import com.norbevan.zhixin.adapter.HomeNewWHAdapterSearch;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;
import com.norbevan.zhixin.module.home.activity.NewWhActivityOne;
import com.norbevan.zhixin.module.home.activity.NewWhActivityTwo;
import com.norbevan.zhixin.module.home.contract.MoreNewsWHListContract;
import com.norbevan.zhixin.module.home.model.MoreNewsWHListModel;
import com.norbevan.zhixin.module.home.presenter.MoreNewsWHListPresenter;

import java.util.List;

public class MoreNewsListFragment5 extends BaseMvpFragment<MoreNewsWHListPresenter, MoreNewsWHListModel> implements MoreNewsWHListContract.IMoreNewsWHListView {
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.list_view2)
    RecyclerView mRecyclerView2;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HomeNewWHAdapter mHomeNewAdapter;
    private HomeNewWHAdapterSearch mHomeNewAdapterOne;
    /**
     * Sent unchanged with every getByNewWH request; nothing in this class reassigns it.
     */
    private String TypeId = "";

    public static MoreNewsListFragment5 newInstance() {
        return new MoreNewsListFragment5();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        initListaner();
    }

    private void initListaner() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads the getByNewWH list, so refreshing while search hits are
                // shown switches back to the main list once it succeeds.
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.getByNewWH(TypeId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getByNewWH(TypeId);
    }

    @OnClick(R.id.search_btn)
    public void OnClick(View view) {
        // The binding routes only search_btn to this method, so the id check passes for every
        // click it receives.
        if (view.getId() == R.id.search_btn) {
            mPresenter.getByNewSearchWH(search_et.getText().toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_news_list5;
    }

    @NonNull
    @Override
    protected MoreNewsWHListPresenter initPresenter() {
        return MoreNewsWHListPresenter.newInstance();
    }

    @Override
    public void getByNewWHSuccess(GetByNewWH getByNewList) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView2.setVisibility(View.GONE);
        // A new adapter replaces the old one on every success; its third argument is the size of
        // the same list, e.g. 5 for five entries.
        mHomeNewAdapter = new HomeNewWHAdapter(R.layout.item_all_wh, getByNewList.getAssistantAndDateVos(), getByNewList.getAssistantAndDateVos().size());
        mHomeNewAdapter.openLoadAnimation();
        mHomeNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The listener reads the response captured by this call rather than
                // adapter.getData(), sending that row's id and its typeName as the title.
                bundle.putString("id", getByNewList.getAssistantAndDateVos().get(position).getId());
                bundle.putString("title", getByNewList.getAssistantAndDateVos().get(position).getTypeName());
                startActivity(NewWhActivityOne.class, bundle);
            }
        });
        mRecyclerView.setAdapter(mHomeNewAdapter);
    }

    @Override
    public void getByNewWHFailed() {
        // On failure the list already shown and both visibilities stay as they were.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getByNewSearchWHSuccess(List<GetByNewWHSearch> getByNewList) {
        // A search never turns the spinner on, so it is only stopped here if a refresh happens to
        // be running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Search hits take the second RecyclerView; the main list keeps its adapter but is hidden
        // until the next getByNewWH success.
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        mHomeNewAdapterOne = new HomeNewWHAdapterSearch(R.layout.item_all_wh, getByNewList);
        mHomeNewAdapterOne.openLoadAnimation();
        mHomeNewAdapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Search rows pass their content and title directly instead of an id.
                bundle.putString("Content", getByNewList.get(position).getContent());
                bundle.putString("title", getByNewList.get(position).getTitle());
                startActivity(NewWhActivityTwo.class, bundle);
            }
        });
        mRecyclerView2.setAdapter(mHomeNewAdapterOne);
    }

    @Override
    public void getByNewSearchWHFailed() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
