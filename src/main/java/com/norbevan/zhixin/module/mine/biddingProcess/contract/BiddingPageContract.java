/*
 * Matches the invitation list contract but for bidding records: the model fetches one page of
 * BiddingBean by page number, size and state as an Observable, and the presenter's getBiddingList
 * runs that request and reports to the view.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.BiddingBean;

import io.reactivex.Observable;

import java.util.List;

public interface BiddingPageContract {

	/**
	 * 网络请求
	 */
	interface IBiddingPageModel extends IBaseModel {
		/**
		 * 获取招标列表
		 * @param pageNumber		第几页
		 * @param pageSize			页码大小
		 * @param state				状态
		 */
		Observable<BaseResponse<BasePage<BiddingBean>>>
		getBiddingList(int pageNumber, int pageSize, String state);

	}

	/**
	 * The view learns whether a page replaces or extends the list and whether more pages remain,
	 * or else gets a failure message.
	 */
	interface IBiddingPageView extends IBaseView {

		/**
		 * 招标列表 成功回调
		 */
		void getListSuccess(List<BiddingBean> dataList, boolean isRefresh, boolean hasMore);

		/**
		 * 招标列表 失败回调
		 */
		void getListFailed(String msg);
	}

	abstract class IBiddingPagePresenter
			extends BasePresenter<
					IBiddingPageModel, IBiddingPageView> {

		/** 获取招标列表 */
		public abstract void getBiddingList(int pageNumber, int pageSize, String state);

	}
}
