/*
 * Shows one tab of invitation records as a paged pull-to-refresh list, using the tab id from the
 * arguments as the state filter. initView builds the list, adapter and empty view once, and
 * initData fires the first request. A swipe resets to page 1 and load-more advances the page; both
 * go through getListData to the presenter. Results come back through getListSuccess or
 * getListFailed, which keep mDataList in step with the adapter and switch the empty view. Tapping
 * a row opens details or shows a finished dialog, depending on the row's state.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbevan.baselib.base.BaseMvpFragment;
import com.norbevan.baselib.util.DisplayUtil;
import com.norbevan.baselib.util.ResourceUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.zhixin.R;
import com.norbevan.zhixin.adapter.BidInvitingPageAdapter;
import com.norbevan.zhixin.bean.BidInvitingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.activity.BidInvitingDetailsActivity;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingPageContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BidInvitingPageModel;
import com.norbevan.zhixin.module.mine.biddingProcess.presenter.BidInvitingPagePresenter;
import com.norbevan.zhixin.widget.EmptyView2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述：招标列表 页面</p>
 */
public class BidInvitingPageItemFragment extends BaseMvpFragment<
		BidInvitingPagePresenter, BidInvitingPageModel>
		implements BidInvitingPageContract.IBidInvitingPageView {

	/**
	 * The fragment should be created this way, since initView reads tabId only from the arguments
	 * bundle.
	 */
	public static BidInvitingPageItemFragment newInstance(String tabId){
		BidInvitingPageItemFragment fragment = new BidInvitingPageItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tabId", tabId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@BindView(R.id.information_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.information_swipeLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private BidInvitingPageAdapter	adapter;
	/**
	 * Rows currently listed; item clicks index into it by adapter position, and its size decides
	 * when the empty view is shown.
	 */
	private List<BidInvitingBean>	mDataList = new ArrayList<>();
	private Dialog					alreadyEndDialog;


	/** 缺省页 */
	private EmptyView2				emptyView;


	/** 页数 */
	private int pageNo = 1;
	/** 每页条数 */
	private int pageSize = 10;


	/** 是否已经首次初始化视图 */
	private boolean alreadyInitView = false;
	/** 是否已经首次初始化数据 */
	private boolean alreadyInitData = false;


	/**
	 * State filter sent with every list request; null when the fragment has no arguments.
	 */
	private String tabId;

	private SwipeRefreshLayout.OnRefreshListener refreshListener
			= new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			refreshData();
		}
	};
	/**
	 * Load-more advances the page before requesting; if the request fails pageNo is rolled
	 * back, so the next attempt asks for the same page.
	 */
	private BaseQuickAdapter.RequestLoadMoreListener loadMoreListene
			= new BaseQuickAdapter.RequestLoadMoreListener() {
		@Override
		public void onLoadMoreRequested() {
			pageNo++;
			getListData();
		}
	};


	@Override
	protected int getLayoutId() { return R.layout.fragment_bid_inviting_item; }

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);

		// Returns early on later calls, so the listeners, adapter and empty view are set up only
		// once per fragment instance.
		if (alreadyInitView) { return; }
		alreadyInitView = true;
		Bundle bundle = getArguments();
		if (bundle != null) { tabId = bundle.getString("tabId"); }

		mRecyclerView.setLayoutManager(
				new LinearLayoutManager(getContext()));
		mSwipeRefreshLayout.setColorSchemeColors(
				ResourceUtil.getColor(R.color.colorApp));
		mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

		adapter = new BidInvitingPageAdapter(R.layout.bid_inviting_page_item, mDataList);
		adapter.openLoadAnimation();
		adapter.setOnItemClickListener(itemClickListener);
		adapter.setOnLoadMoreListener(loadMoreListene, mRecyclerView);
		mRecyclerView.setAdapter(adapter);

		// The empty view shows loading until the first response arrives.
		emptyView = new EmptyView2(mContext);
		emptyView.showLoading();
		adapter.setEmptyView(emptyView);
	}

	/** 已结束招标提示框 */
	private void showAleardyEndDialog(String companyName){
		// A missing company name is shown as "--" rather than blank.
		if (StringUtil.isEmpty(companyName)){ companyName = "--"; }
		alreadyEndDialog = new Dialog(mContext, R.style.custom_dialog);
		View dialogView = LayoutInflater.from(mContext)
				.inflate(R.layout.dialog_already_end_pur, null);
		TextView companyNameTV = (TextView) dialogView.findViewById(R.id.tv_company_name);
		TextView confirmTV = (TextView) dialogView.findViewById(R.id.tv_confirm);

		companyNameTV.setText(companyName);
		confirmTV.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				alreadyEndDialog.dismiss();
				alreadyEndDialog = null;
			}
		});

		// Dialog width is fixed at 275dp converted to pixels; height wraps the content.
		alreadyEndDialog.setContentView(
				dialogView,
				new RelativeLayout.LayoutParams(
						DisplayUtil.dp2px(275),
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		alreadyEndDialog.show();
	}




	@Override
	protected void initData() {
		super.initData();
		// Only the first initData call requests data, and pageNo is still 1 then, so the first
		// page is fetched.
		if (alreadyInitData) { return; }
		alreadyInitData = true;
		getListData();
	}

	/** 获取列表展示 */
	private void getListData(){
		mPresenter.getBidInvitingList(pageNo, pageSize, tabId);
	}

	/**
	 * Turns the spinner on itself before resetting to page 1, so the result callbacks can turn it
	 * off; the swipe listener also calls this.
	 */
	public void refreshData(){
		mSwipeRefreshLayout.setRefreshing(true);
		pageNo = 1;
		getListData();
	}

	@NonNull
	@Override
	protected BidInvitingPagePresenter initPresenter() {
		return BidInvitingPagePresenter.newInstance();
	}

	/**
	 * 列表回调 成功
	 */
	@Override
	public void getListSuccess(
			List<BidInvitingBean> dataList,
			boolean isRefresh,
			boolean hasMore) {
		if (mSwipeRefreshLayout.isRefreshing()) { mSwipeRefreshLayout.setRefreshing(false); }

		// A refresh drops the old rows and gives the adapter the new page; otherwise the page is
		// appended. mDataList takes the rows in both cases.
		if (isRefresh) {
			mDataList.clear();
			adapter.setNewData(dataList);
		} else { adapter.addData(dataList); }
		mDataList.addAll(dataList);
		// hasMore keeps load-more active; false tells the adapter that no further pages exist, so
		// it stops asking.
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
		// With nothing listed, the failure and server message go to the empty view. Otherwise a
		// toast is shown, and a load-more failure steps pageNo back: a failed page 3 returns
		// pageNo to 2, so the next scroll asks for 3 again.
		if (mDataList.size() == 0){
			emptyView.showEmptyResult("加载失败", msg, "(下拉刷新)");
		} else {
			showToast("加载失败");
			if (pageNo > 1) { pageNo--; adapter.loadMoreFail(); }
		}
	}

	private BaseQuickAdapter.OnItemClickListener itemClickListener
			= new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			BidInvitingBean bean = mDataList.get(position);
			// State 2 opens the detail screen with the record id, and state 3 shows the finished
			// dialog naming the company. Any other state ignores the tap.
			if 		(bean.getState() == 2){
				Bundle bundle = new Bundle();
				bundle.putString("id", bean.getId());
				startActivity(BidInvitingDetailsActivity.class, bundle);

			} else if (bean.getState() == 3){
				showAleardyEndDialog(bean.getCompanyTitle());
			}
		}
	};
}
