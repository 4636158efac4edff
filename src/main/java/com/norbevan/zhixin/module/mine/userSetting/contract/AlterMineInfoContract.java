/*
 * Defines the MVP contract for reading and editing the user's profile. The view calls the
 * presenter, the presenter calls the model, the model returns RxJava Observables of server
 * responses, and the presenter reports back through the view callbacks. The presenter receives
 * Files but the model's upload takes multipart parts, so the presenter has to build the parts.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.bean.MajortypeBean;
import com.norbevan.zhixin.bean.MineInfoBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface AlterMineInfoContract {

    abstract class IAlterMineInfoPresenter extends BasePresenter<IAlterMineInfoModel, IAlterMineInfoView> {
        public abstract void getMineInfo();

        public abstract void getMajortypeList();

        public abstract void alterUserInfo( String type, int status, String val);

        /**
         * Takes plain files; the model version below takes already-built multipart parts.
         */
        public abstract void uploadFile(List<File> fileList);


    }

    interface IAlterMineInfoModel extends IBaseModel{
        Observable<BaseResponse<MineInfoBean>> getMineInfo();

        Observable<BaseResponse> alterUserInfo( String type, int status, String val);

        /**
         * Returns a FileUpload rather than a BaseResponse, and the view's uploadFileSuccess
         * receives a single String taken from it.
         */
        Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileList);

        Observable<BaseResponse<MajortypeBean>> getMajortypeList();
    }


    /**
     * Only getMineInfo and getMajortypeList have failure callbacks; alterUserInfo and uploadFile
     * report success only.
     */
    interface IAlterMineInfoView extends IBaseView {
        void getMineInfoSuccess(MineInfoBean bean);

        void getMineInfoFailed();

        void  alterInfoSuccess();

        void uploadFileSuccess(String s);

        void getMajortyeSuccess(List<MajortypeBean.Majortype> majortypes);

        void getMajortypeFailed();
    }

}
