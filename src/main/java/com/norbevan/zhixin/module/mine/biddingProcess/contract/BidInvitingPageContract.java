/*
 * Ties a paged list request filtered by a state string across three roles: the model returns an
 * Observable of one page, the presenter triggers the same request with no return value, and the
 * view receives the result.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.BidInvitingBean;

import io.reactivex.Observable;

import java.util.List;

public interface BidInvitingPageContract {

	/**
	 * 网络请求
	 */
	interface IBidInvitingPageModel extends IBaseModel {
		/**
		 * 获取招标列表
		 * @param pageNumber		第几页
		 * @param pageSize			页码大小
		 * @param state			状态
		 */
		Observable<BaseResponse<BasePage<BidInvitingBean>>>
		getBidInvitingList(int pageNumber, int pageSize, String state);

	}

	/**
	 * On success the view gets the rows plus isRefresh (replace instead of append) and hasMore
	 * (further pages exist); on failure it gets only a message.
	 */
	interface IBidInvitingPageView extends IBaseView {

		/**
		 * 招标列表 成功回调
		 */
		void getListSuccess(List<BidInvitingBean> dataList, boolean isRefresh, boolean hasMore);

		/**
		 * 招标列表 失败回调
		 */
		void getListFailed(String msg);
	}

	abstract class IBidInvitingPagePresenter
			extends BasePresenter<
					IBidInvitingPageModel, IBidInvitingPageView> {

		/** 获取招标列表 */
		public abstract void getBidInvitingList(int pageNumber, int pageSize, String state);

	}
}
