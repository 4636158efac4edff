package com.norbevan.zhixin.module.mine.biddingProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the tender-inviting details screen: load details, end a tender with a reason,
 * delete a purchase, and page through previously contacted manufacturers.
 */
public interface BidInvitingDetailsContract {

	/**
	 * 网络请求
	 */
	interface IBidInvitingDetailsModel extends IBaseModel {
		/**
		 * 获取招标详情
		 * @param id 招标id
		 */
		Observable<BaseResponse<BiddingDetailsBean>>
		getBiddingDetailsInfo(String id);

		/**
		 * 结束招标
		 * @param id			id
		 * @param reason		结束原因
		 */
		Observable<BaseResponse>
		endPur(String id, String reason);

		/**
		 * 删除采购
		 * @param id			id
		 */
		Observable<BaseResponse>
		delPur(String id);


		/**
		 * 查询联系过的厂家
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		Observable<BaseResponse<BasePage<CooperationCompanyBean>>>
		selCooperationList(int pageNumber, int pageSize, String companyName);


	}

	/**
	 * Details load and cooperation list each have separate success and failure callbacks, but
	 * ending and deleting only report success, so their failures must surface through the base
	 * view.
	 */
	interface IBidInvitingDetailsView extends IBaseView {

		/**
		 * 加载详情成功回调
		 */
		void loadDetailsSuccess(BiddingDetailsBean bean);

		/**
		 * 加载详情失败回调
		 */
		void loadDetailsFailed(String msg);

		/**
		 * 结束招标 回调
		 */
		void endPurSuccess();

		/**
		 * 删除采购 回调
		 */
		void delPurSuccess();

		/**
		 * 查询联系过的厂家列表 成功回调
		 */
		void getCooperationListSuccess(List<CooperationCompanyBean> dataList);

		/**
		 * 查询联系过的厂家列表 失败回调
		 */
		void getCooperationListFailed(String msg);
	}

	/**
	 * Presenter methods mirror the model one to one and return nothing; results reach the screen
	 * only through the view callbacks above.
	 */
	abstract class IBidInvitingDetailsPresenter
			extends BasePresenter<
					IBidInvitingDetailsModel, IBidInvitingDetailsView> {

		/** 获取招标详情 */
		public abstract void getBiddingDetailsInfo(String id);

		/**
		 * 结束招标
		 * @param id			id
		 * @param reason		结束原因
		 */
		public abstract void
		endPur(String id, String reason);

		/**
		 * 删除采购
		 * @param id			id
		 */
		public abstract void
		delPur(String id);

		/**
		 * 查询联系过的厂家
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		public abstract void
		selCooperationList(int pageNumber, int pageSize, String companyName);



	}
}
