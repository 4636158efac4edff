/*
 * Groups the operations behind one maintenance plan's detail screen: loading details by id,
 * scoring, updating state with a remark, and uploading files. Each presenter method has a model
 * counterpart that returns an Observable. The view gets one success callback per operation, and a
 * failure callback only for loading the content.
 */
package com.norbevan.zhixin.module.mine.planningProcess.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MaintenancePlanDetailsBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface MaintenancePlanDetailsContract {


    interface IMaintenancePlanDetailsView extends IBaseView {
        void insertScoreSuccess();

        void updateServiceMainSuccess();

        /**
         * Receives the uploaded files' names as a list.
         */
        void uploadFileSuccess(List<String> filenames);

        void loadContentSuccess(MaintenancePlanDetailsBean data);

        void loadContentFailed(String msg);
    }

    interface IMaintenancePlanDetailsModel extends IBaseModel {
        Observable<BaseResponse> insertScore(int type, String serId, String purId, String remark, int score);
        Observable<BaseResponse> updateServiceMain(String serId, int state, String remark);
        /**
         * Upload returns a raw Map rather than a BaseResponse, and it takes multipart parts, while
         * the presenter's uploadFiles takes plain File objects.
         */
        Observable<Map> uploadFiles(List<MultipartBody.Part> files);
        Observable<BaseResponse<MaintenancePlanDetailsBean>> getDetails(String id);

    }

    abstract class IMaintenancePlanDetailsPresenter extends BasePresenter<IMaintenancePlanDetailsModel, IMaintenancePlanDetailsView> {
        public abstract void insertScore(int type, String serId, String purId, String remark, int score);
        public abstract void updateServiceMain(String serId, int state, String remark);
        public abstract void uploadFiles(List<File> files);
        public abstract void getDetails(String id);

    }
}
