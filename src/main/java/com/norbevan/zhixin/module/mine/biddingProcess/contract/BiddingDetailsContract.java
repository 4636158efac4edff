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
 * <p>功能描述：单个招标详情 契约接口</p>
 */
public interface BiddingDetailsContract {

	/**
	 * 网络请求
	 */
	interface IBiddingDetailsModel extends IBaseModel {
		/**
		 * 获取招标详情
		 * @param id 招标id
		 */
		Observable<BaseResponse<BiddingDetailsBean>>
		getBiddingDetailsInfo(String id);

		/**
		 * 建立合作
		 * @param id id
		 */
		Observable<BaseResponse>
		createCooperation(String id);

		/**
		 * 查询合作过的厂家
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		Observable<BaseResponse<BasePage<CooperationCompanyBean>>>
		selCooperationList(int pageNumber, int pageSize, String companyName);

	}

	/**
	 * View callbacks for a single tender's details; createCooperationSuccess carries no data, so
	 * the view must reload anything it needs to show the new state.
	 */
	interface IBiddingDetailsView extends IBaseView {

		/**
		 * 加载详情成功回调
		 */
		void loadDetailsSuccess(BiddingDetailsBean bean);

		/**
		 * 加载详情失败回调
		 */
		void loadDetailsFailed(String msg);

		/** 建立合作回调 */
		void createCooperationSuccess();

		/**
		 * 查询合作过的厂家列表 成功回调
		 */
		void getCooperationListSuccess(List<CooperationCompanyBean> dataList);

		/**
		 * 查询合作过的厂家列表 失败回调
		 */
		void getCooperationListFailed(String msg);
	}

	/**
	 * Presenter for the details screen; createCooperation takes the tender id, same as the model
	 * method it forwards to.
	 */
	abstract class IBiddingDetailsPresenter
			extends BasePresenter<IBiddingDetailsModel, IBiddingDetailsView> {

		/** 获取招标详情 */
		public abstract void getBiddingDetailsInfo(String id);

		/** 建立合作 */
		public abstract void createCooperation(String id);

		/**
		 * 查询合作过的厂家
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		public abstract void
		selCooperationList(int pageNumber, int pageSize, String companyName);
	}
}
