/*
 * Shows one tab's paged list of orders, loaded through OrderPagePresenter. The tab id travels in
 * the fragment arguments, is read in initView and is sent with every request along with pageNo and
 * pageSize. Pull-to-refresh resets pageNo to 1 and load-more advances it. The presenter answers
 * through getListSuccess or getListFailed, which update the adapter, the load-more footer and the
 * empty view. Tapping a row opens one of two detail screens, depending on the order's state.
 */
package com.norbevan.zhixin.module.mine.planningProcess.fragment;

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
import com.norbevan.zhixin.adapter.OrderPageAdapter;
import com.norbevan.zhixin.bean.WinBidOrderBean;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.mine.planningProcess.activity.MaintenancePlanDetailsActivity;
import com.norbevan.zhixin.module.mine.planningProcess.contract.OrderPageContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.OrderPageModel;
import com.norbevan.zhixin.module.mine.planningProcess.presenter.OrderPagePresenter;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

public class OrderPageItemFragment extends BaseMvpFragment<OrderPagePresenter, OrderPageModel> implements OrderPageContract.IOrderPageView {

    @BindView(R.id.information_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.information_swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private List<WinBidOrderBean> mDataList = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * These guards make view setup and the first data request run at most once per fragment
     * instance, even if initView or initData is called again.
     */
    private boolean alreadyInitView = false;
    private boolean alreadyInitData = false;

    private String tabId;

    private OrderPageAdapter adapter;
    private EmptyView2 emptyView;

    /**
     * Puts tabId in the arguments so the value survives fragment recreation and is picked up in
     * initView.
     */
    public static OrderPageItemFragment newInstance(String tabId) {
        OrderPageItemFragment fragment = new OrderPageItemFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        if (alreadyInitView) {
            return;
        }

        alreadyInitView = true;

        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getString("tabId");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeRefreshLayout.setColorSchemeColors(ResourceUtil.getColor(R.color.colorApp));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new OrderPageAdapter(R.layout.order_page_item, mDataList);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The empty view starts in its loading state and is shown by the adapter while the list
        // has no rows, until a response replaces it with a result or error message.
        emptyView = new EmptyView2(mContext);
        emptyView.showLoading();
        adapter.setEmptyView(emptyView);
    }

    private void getListData() {
        mPresenter.getOrderList(pageNo, pageSize, tabId);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(true);
            // Going back to the first page restarts paging, so any later load-more continues from
            // page 2.
            pageNo = 1;
            getListData();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page number advances before the request and is rolled back on failure, so a
            // retry after an error asks for the same page again.
            pageNo ++;
            getListData();
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            WinBidOrderBean data = mDataList.get(position);
            // A state of -1 opens the bidding details screen with purId, the order id, release
            // name and customer name. Every other state opens the plan details screen by serId
            // with planType 1.
            if (data.getState() == -1) {
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getPurId());
                bundle.putString("cooperationId", data.getId());
                bundle.putString("projectName", data.getReleaseName());
                bundle.putString("serviceCustomer", data.getCustomerName());
                startActivity(BiddingDetailsActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("serId", data.getSerId());
                bundle.putInt("planType", 1);
                startActivity(MaintenancePlanDetailsActivity.class, bundle);
            }
        }
    };

    @NonNull
    @Override
    protected OrderPagePresenter initPresenter() {
        return OrderPagePresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();

        if (alreadyInitData) {
            return;
        }

        alreadyInitData = true;

        getListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    public void getListSuccess(List<WinBidOrderBean> datas, boolean refresh, boolean hasmore) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // On refresh the stored rows are cleared before the new page is copied in. Otherwise the
        // page is appended after the existing rows.
        if (refresh) {
            mDataList.clear();
            adapter.setNewData(datas);
        } else {
            adapter.addData(datas);
        }
        mDataList.addAll(datas);
        // A false hasmore ends paging: loadMoreEnd(true) stops further load-more requests and
        // hides the footer.
        if (hasmore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }

        // Only a fully empty list shows the empty message, so an empty extra page leaves the
        // existing rows visible.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("暂无记录", null, "(下拉刷新)");
        }
    }

    @Override
    public void getListFailed(String msg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Example: if loading page 3 fails, pageNo drops back to 2 and the footer shows its retry
        // state. A failure on page 1, whether the first load or a refresh, leaves pageNo at 1.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
        showToast("加载失败");
        // With no rows, the error and its message go into the empty view. Otherwise the existing
        // rows stay on screen.
        if (mDataList.size() == 0) {
            emptyView.showEmptyResult("加载失败", msg, "(下拉刷新)");
        }else {
            showToast("加载失败");
        }
    }
}
