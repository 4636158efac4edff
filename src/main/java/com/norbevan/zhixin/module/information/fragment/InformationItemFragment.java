/*
 * Shows one tab's items as a paged list, requested through the presenter by pageNo, pageSize and
 * publishItemId. Pull-to-refresh resets pageNo to 1, and load-more advances it. The view callbacks
 * then replace or append rows, update the load-more footer and show an empty or error view.
 * mDataList mirrors the loaded items so that item clicks can find an id by position.
 */
package com.norbevan.zhixin.module.information.fragment;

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
import com.norbevan.zhixin.adapter.InformationPageAdapter;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.activity.InformationDetails;
import com.norbevan.zhixin.module.information.contract.InformationPageContract;
import com.norbevan.zhixin.module.information.model.InformationPageModel;
import com.norbevan.zhixin.module.information.presenter.InformationPagePersenter;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

public class InformationItemFragment extends BaseMvpFragment<InformationPagePersenter, InformationPageModel> implements InformationPageContract.IInformatPageView {

    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;

    private InformationPageAdapter adapter;
    private String publishItemId;
    private List<InformationBean> mDataList = new ArrayList<>();
    /**
     * pageNo is 1-based and is reset to 1 by refresh; every request asks for 10 items.
     */
    private int pageNo = 1, pageSize = 10;
    private EmptyView2 emptyView;
    /**
     * Guards stop a repeated initView or initData on the same instance from adding listeners again
     * or sending the first request again.
     */
    private boolean alreadyInitView = false, alreadyInitData = false;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(true);
            // Resetting to page 1 makes the presenter treat this response as a fresh first page.
            pageNo = 1;
            getListData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // pageNo is advanced before the request and rolled back on failure, so a failed
            // page is requested again on the next load-more.
            pageNo += 1;
            getListData();
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes mDataList, so that list must hold the rows in the order they are
            // shown; the id is sent under the key "id".
            bundle.putString("id", mDataList.get(position).getId());
            startActivity(InformationDetails.class, bundle);
        }
    };

    /**
     * Putting publishItemId in the arguments lets it survive when Android recreates the fragment.
     */
    public static InformationItemFragment newInstance(String publishItemId) {
        InformationItemFragment fragment = new InformationItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("publishItemId", publishItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (alreadyInitView)
            return;
        else alreadyInitView = true;

        Bundle bundle = getArguments();
        // With no arguments, publishItemId stays null and is sent as null in every request.
        if (bundle != null) publishItemId = bundle.getString("publishItemId");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new InformationPageAdapter(R.layout.information_page_item, mDataList);
        adapter.openLoadAnimation(2);
        adapter.setOnItemClickListener(itemClickListener);
        // Passing the RecyclerView lets the adapter call loadMoreListene when the list scrolls to
        // its end.
        adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        emptyView = new EmptyView2(mContext);
        // The loading state stays until the first response replaces it or fills the list.
        emptyView.showLoading();
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        if (alreadyInitData)
            return;
        else alreadyInitData = true;

        getListData();
    }

    private void getListData() {
        mPresenter.getInformationList(pageNo, pageSize, publishItemId);
    }

    @NonNull
    @Override
    protected InformationPagePersenter initPresenter() {
        return InformationPagePersenter.newInstance();
    }

    @Override
    public void getInformationListSuccess(List<InformationBean> data, boolean pullToRefresh, boolean hasMore) {
        // Stops the spinner for both refresh and load-more responses.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On refresh, the adapter's rows are replaced with data and mDataList is emptied;
        // otherwise data is appended to the adapter. In both cases, mDataList then receives data.
        if (pullToRefresh) {
            mDataList.clear();
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        mDataList.addAll(data);
        // If hasMore is true, load-more can trigger again; if false, no further pages are
        // requested.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
        // Runs after the list update, so an empty first page shows "暂无记录" (no records) with a
        // pull-down hint.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("暂无记录", null, "(下拉刷新)");
        }
    }

    @Override
    public void getInformationListFailed(String msg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // pageNo above 1 means a load-more failed. For example, if page 3 fails, pageNo drops back
        // to 2, so the next load-more asks for page 3 again. A failed refresh has pageNo 1 and is
        // not rolled back.
        if (pageNo > 1) {
            pageNo -= 1;
            adapter.loadMoreFail();
        }
        // If nothing is loaded yet, the empty view shows the failure and msg; otherwise the rows
        // stay and only a toast appears.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("加载失败", msg, "(下拉刷新)");
        } else {
            showToast("加载失败");
        }
    }

    @Override
    public void getInformationListEnd() {
        // Only the spinner is touched here; the paging state and rows are left as they are.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_item;
    }
}
