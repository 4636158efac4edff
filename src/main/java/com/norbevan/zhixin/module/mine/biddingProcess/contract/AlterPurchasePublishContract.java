package com.norbevan.zhixin.module.mine.biddingProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.BiddingDetailsBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * <p>功能描述：修改采购 契约接口</p>
 */
public interface AlterPurchasePublishContract {

	/**
	 * 网络请求
	 */
	interface IAlterPurchasePublishModel extends IBaseModel {
		/** 文件上传  */
		Observable<Map>
		uploadFiles(List<MultipartBody.Part> params);

		/**
		 * 获取招标详情
		 * @param id 招标id
		 */
		Observable<BaseResponse<BiddingDetailsBean>>
		getBiddingDetailsInfo(String id);

		/**
		 * 修改采购
		 * @param id			id
		 * @param projectName	项目名称
		 * @param projectDesc	项目描述
		 * @param attachment	附件
		 * @param purchaser		采购人
		 * @param phone			电话
		 */
		Observable<BaseResponse> updatePur(
				String id,
				String projectName,
				String projectDesc,
				String attachment,
				String purchaser,
				String phone
				);

	}

	/**
	 * View callbacks for the edit-purchase screen; uploadFilesSuccess receives the uploaded file
	 * addresses as strings, which the caller is expected to pass on as the attachment argument of
	 * updatePur.
	 */
	interface IAlterPurchasePublishView extends IBaseView {

		/**
		 * 加载详情成功回调
		 */
		void loadDetailsSuccess(BiddingDetailsBean bean);

		/**
		 * 加载详情失败回调
		 */
		void loadDetailsFailed(String msg);

		/** 文件上传 回调 */
		void uploadFilesSuccess(List<String> fileUrls);

		/**
		 * 修改采购 回调
		 */
		void updatePurSuccess();

	}

	/**
	 * Presenter side takes local File objects for upload, while the model takes multipart parts,
	 * so the conversion from File to MultipartBody.Part belongs in the presenter implementation.
	 */
	abstract class IAlterPurchasePublishPresenter
			extends BasePresenter<
					IAlterPurchasePublishModel, IAlterPurchasePublishView> {

		/** 文件上传 */
		public abstract void uploadFiles(List<File> files);

		/** 获取招标详情 */
		public abstract void getBiddingDetailsInfo(String id);

		/**
		 * 修改采购
		 * @param id			id
		 * @param projectName	项目名称
		 * @param projectDesc	项目描述
		 * @param attachment	附件
		 * @param purchaser		采购人
		 * @param phone			电话
		 */
		public abstract void updatePur(
				String id,
				String projectName,
				String projectDesc,
				String attachment,
				String purchaser,
				String phone
				);
	}
}
