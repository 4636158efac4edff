/*
 * Shows one tab of a logistics list with pull-to-refresh and paged load-more, asking its presenter
 * for page pageNo of pageSize rows for the tab id passed to newInstance. Results come back through
 * getListSuccess or getListFailed, which stop the refresh spinner, replace or append adapter data,
 * and update mDataList, the list item clicks index into. The two guard flags make view setup and
 * the first load run once per fragment instance even if initView or initData run again. Tapping a
 * row opens the details screen with that row's id.
 */
package com.norbevan.zhixin.module.mine.logistics.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.LogisticsPageAdapter;
import com.norbevan.zhixin.bean.LogisticsBean;
import com.norbevan.zhixin.module.mine.logistics.activity.LogisticsDetailsActivity;
import com.norbevan.zhixin.module.mine.logistics.contract.LogisticsPageContract;
import com.norbevan.zhixin.module.mine.logistics.model.LogisticsPageModel;
import com.norbevan.zhixin.module.mine.logistics.presenter.LogisticsPagePresenter;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流页 某个tab页
 */

public class LogisticsPageItemFragment extends BaseMvpFragment<LogisticsPagePresenter, LogisticsPageModel> implements LogisticsPageContract.ILogisticsPageView {

    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private EmptyView2 emptyView;
    private LogisticsPageAdapter adapter;
    /**
     * Read from the "tabId" argument in initView; stays null when the fragment has no arguments.
     */
    private String tabId;
    /**
     * Handed to the adapter at construction and used by the item click handler to find the clicked
     * row's id.
     */
    private List<LogisticsBean> mDataList = new ArrayList<>();
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request and
     * lowered again when that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean alreadyInitView = false;   //已经初始化view
    private boolean alreadyInitData = false;   //已经初始化控件数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistics_item;
    }

    /**
     * Stores the tab id in the fragment arguments under "tabId", the key initView reads it back
     * from.
     */
    public static LogisticsPageItemFragment newInstance(String tabId) {
        LogisticsPageItemFragment fragment = new LogisticsPageItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // A second call would add another layout manager, listeners and empty view, so it returns
        // at once.
        if (alreadyInitView) {
            return;
        }
        alreadyInitView = true;

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getString("tabId");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        adapter = new LogisticsPageAdapter(R.layout.logistics_page_item, mDataList);
        adapter.openLoadAnimation();  //开启动画
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        //设置空布局
        emptyView = new EmptyView2(mContext);
        // The loading state stays until a result arrives; getListSuccess and getListFailed switch
        // it to an empty or failure message when there are no rows.
        emptyView.showLoading();
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        if (alreadyInitData) {
            return;
        }
        alreadyInitData = true;

        // The first request uses the initial pageNo of 1.
        getListData();
    }

    /**
     * 加载数据
     */
    private void getListData() {
        mPresenter.getLogisticsList(pageNo, pageSize, tabId);
    }

    /**
     * 手动刷新数据
     */
    public void refreshData() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Pull-to-refresh also lands here through refreshListener, so both paths restart from the
        // first page.
        pageNo = 1;
        getListData();
    }

    @Override
    @NonNull
    protected LogisticsPagePresenter initPresenter() {
        return LogisticsPagePresenter.newInstance();
    }


    /******************************* view接口回调 *****************************************/
    @Override
    public void getListSuccess(List<LogisticsBean> data, boolean refresh, boolean hasLoadMore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On refresh the old rows are cleared and the adapter is given the new list; otherwise the
        // page is appended to what the adapter shows.
        if (refresh) {
            mDataList.clear();
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

        mDataList.addAll(data);

        // When there is no next page, loadMoreEnd stops further load-more requests for this list.
        if (hasLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }

        // Only after a result with zero rows in total does the empty view show "no records".
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("暂无记录", null, "(下拉刷新)");
        }
    }

    @Override
    public void getListFailed(String message) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // With rows already shown, a failure keeps them, shows a toast and marks load-more failed
        // instead of replacing the list.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("加载失败", message, "(下拉刷新)");
        } else {
            showToast("加载失败");
            // Rolls back the increment made by the load-more listener so the next attempt asks for
            // the same page again, e.g. a failed page 3 leaves pageNo at 2 and the retry requests
            // 3; a failed first page leaves pageNo at 1.
            if (pageNo > 1) {
                pageNo--;
                adapter.loadMoreFail();
            }
        }
    }


    /**
     * 事件回调
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page number is raised before the request; getListFailed lowers it if the request
            // fails.
            pageNo++;
            getListData();
        }
    };
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes mDataList, so that list must hold the same rows, in the same order,
            // as the adapter shows.
            bundle.putString("id", mDataList.get(position).getId());
            startActivity(LogisticsDetailsActivity.class, bundle);
        }
    };


}
