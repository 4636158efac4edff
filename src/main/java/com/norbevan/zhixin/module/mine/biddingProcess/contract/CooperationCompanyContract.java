package com.norbevan.zhixin.module.mine.biddingProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CooperationCompanyBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>功能描述：常合作厂家 契约接口</p>
 */
public interface CooperationCompanyContract {

	/**
	 * MVP_Model
	 */
	interface ICooperationCompanyModel extends IBaseModel {
		/**
		 * 供应商列表
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		Observable<BaseResponse<BasePage<CooperationCompanyBean>>>
		selCooperationList(int pageNumber, int pageSize, String companyName);

	}

	/**
	 * Unlike the details contracts, this list callback carries isRefresh and hasMore, so this
	 * screen supports paging and load-more.
	 */
	interface ICooperationCompanyView extends IBaseView {
		/**
		 * 供应商列表 成功回调
		 */
		void getCooperationListSuccess(
				List<CooperationCompanyBean> dataList, boolean isRefresh, boolean hasMore);

		/**
		 * 供应商列表 失败回调
		 */
		void getCooperationListFailed(String msg);

	}

	/**
	 * MVP_Presenter
	 */
	abstract class ICooperationCompanyPresenter
			extends BasePresenter<ICooperationCompanyModel, ICooperationCompanyView> {
		/**
		 * 供应商列表
		 * @param pageNumber 第几页
		 * @param pageSize 页码大小
		 * @param companyName 公司名称
		 */
		public abstract void
		selCooperationList(int pageNumber, int pageSize, String companyName);
	}
}
