/*
 * Binds the upload screen. The presenter receives plain files and must turn them into multipart
 * parts for the model, then passes the resulting URL list to the view.
 */
package com.norbevan.zhixin.module.register.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 上传文件
 */
public interface UpFileContract {

    interface IUpFileView extends IBaseView{

        /**
         * Receives the uploaded files' URLs in the order the response lists them.
         */
        void uploadFilesSuccess(List<String> imageUrls);

    }

    interface IUpFileModel extends IBaseModel{
        Observable<Map> uploadFiles(List<MultipartBody.Part> files);
    }

    abstract class IUpFilePresenter extends BasePresenter<IUpFileModel,IUpFileView>{

        public abstract void uploadFiles(List<File> file);

    }
}
