/*
 * Shows one tab of bidding records as a paged pull-to-refresh list, with the same lifecycle as the
 * invitation list. The view is set up once and the first request is made once. A swipe loads page
 * 1 and load-more loads the next page, with results routed back through getListSuccess and
 * getListFailed. Tapping any row opens the bidding details with its id, adding cooperation fields
 * for one user type.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.fragment;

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
import com.norbevan.zhixin.adapter.BiddingPageAdapter;
import com.norbevan.zhixin.bean.BiddingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BiddingDetailsActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingPageContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BiddingPageModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.BiddingPagePresenter;
import com.norbevan.zhixin.util.SPAppUtil;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

public class BiddingPageItemFragment extends BaseMvpFragment<BiddingPagePresenter, BiddingPageModel>
		implements BiddingPageContract.IBiddingPageView {

	/**
	 * tabId travels in the arguments and becomes the state filter for every request.
	 */
	public static BiddingPageItemFragment newInstance(String tabId){
		BiddingPageItemFragment fragment = new BiddingPageItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tabId", tabId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@BindView(R.id.information_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.information_swipeLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private BiddingPageAdapter	adapter;
	/**
	 * Copy of the listed rows, used for click lookup by position and for the empty check.
	 */
	private List<BiddingBean> mDataList = new ArrayList<>();

	/** 缺省页 */
	private EmptyView2 emptyView;


	/** 页数 */
	private int pageNo = 1;
	/** 每页条数 */
	private int pageSize = 10;

	/** 是否已经首次初始化视图 */
	private boolean alreadyInitView = false;
	/** 是否已经首次初始化数据 */
	private boolean alreadyInitData = false;

	private String tabId;

	/**
	 * The swipe handler turns on the spinner, resets to page 1 and fetches inline, rather than
	 * through a public refresh method.
	 */
	private SwipeRefreshLayout.OnRefreshListener refreshListener
			= new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			mSwipeRefreshLayout.setRefreshing(true);
			pageNo = 1;
			getListData();
		}
	};
	private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene
			= new BaseQuickAdapter.RequestLoadMoreListener() {
		@Override
		public void onLoadMoreRequested() {
			// pageNo is incremented before the request and is stepped back if the request fails.
			pageNo++;
			getListData();
		}
	};


	@Override
	protected int getLayoutId() { return R.layout.fragment_bidding_item; }

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		// Guards against rebuilding the adapter and listeners if initView runs again for the same
		// instance.
		if (alreadyInitView) { return; }
		alreadyInitView = true;
		Bundle bundle = getArguments();
		if (bundle != null) { tabId = bundle.getString("tabId"); }

		mRecyclerView.setLayoutManager(
				new LinearLayoutManager(getContext()));
		mSwipeRefreshLayout.setColorSchemeColors(
				ResourceUtil.getColor(R.color.colorApp));
		mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

		adapter = new BiddingPageAdapter(R.layout.bidding_page_item, mDataList);
		adapter.openLoadAnimation();
		adapter.setOnItemClickListener(itemClickListener);
		adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);
		mRecyclerView.setAdapter(adapter);

		emptyView = new EmptyView2(mContext);
		emptyView.showLoading();
		adapter.setEmptyView(emptyView);
	}

	@Override
	protected void initData() {
		super.initData();
		// Only the first call loads, starting from page 1.
		if (alreadyInitData) { return; }
		alreadyInitData = true;
		getListData();
	}

	/** 获取列表展示 */
	private void getListData(){
		mPresenter.getBiddingList(pageNo, pageSize, tabId);
	}

	@NonNull
	@Override
	protected BiddingPagePresenter initPresenter() {
		return BiddingPagePresenter.newInstance();
	}

	/**
	 * 列表回调 成功
	 */
	@Override
	public void getListSuccess(
			List<BiddingBean> dataList,
			boolean isRefresh,
			boolean hasMore) {
		if (mSwipeRefreshLayout.isRefreshing()) { mSwipeRefreshLayout.setRefreshing(false); }

		// A refresh replaces both the adapter data and mDataList; a later page is appended to
		// both.
		if (isRefresh) {
			mDataList.clear();
			adapter.setNewData(dataList);
		} else { adapter.addData(dataList); }
		mDataList.addAll(dataList);
		// When hasMore is false, the adapter ends load-more and stops requesting further pages.
		if (hasMore) { adapter.loadMoreComplete(); }
		else { adapter.loadMoreEnd(true); }

		if (mDataList.size() == 0){
			emptyView.showEmptyResult("暂无记录", null, "(下拉刷新)");
		}
	}

	/**
	 * 列表回调 失败
	 */
	@Override
	public void getListFailed(String msg) {
		if (mSwipeRefreshLayout.isRefreshing()) { mSwipeRefreshLayout.setRefreshing(false); }
		// Any failure past page 1 steps pageNo back and marks load-more failed; for example, a
		// failed page 4 leaves pageNo at 3, so the retry requests 4 again.
		if (pageNo > 1) {
			pageNo--;
			adapter.loadMoreFail();
		}
		// With nothing listed, the failure and server message go to the empty view; otherwise only
		// a toast is shown.
		if (mDataList.size() == 0){
			emptyView.showEmptyResult("加载失败", msg, "(下拉刷新)");
		} else { showToast("加载失败"); }
	}

	private BaseQuickAdapter.OnItemClickListener itemClickListener
			= new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			BiddingBean bean = mDataList.get(position);
				// Every row opens the details screen whatever its state, and the id is always
				// sent.
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getId());

				// 用户类型 3 额外传递合作信息
				if ( SPAppUtil.getUser(mContext).getUserType() == 3) {
					// The user is read from SPAppUtil on every tap, so the extras follow the user
					// type stored at that moment.
					bundle.putString("cooperationId", bean.getCooperationId());
					bundle.putString("projectName", bean.getReleaseName());
					bundle.putString("serviceCustomer", bean.getCustomerName());
				}

				startActivity(BiddingDetailsActivity.class, bundle);
		}
	};
}
