/*
 * Defines the view, model and presenter roles for uploading files from the question input screen.
 * The presenter takes plain files, the model takes prepared multipart parts, and the view receives
 * the resulting file URL.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.zhixin.bean.FileUpload;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public interface AskQuestionInputContract {

    interface IAskQuestionInputView extends IBaseView {

        void uploadFileSuccess(String fileUrl);

    }

    interface IAskQuestionInputModel extends IBaseModel {

        /**
         * Takes parts that are already built; turning File objects into parts is the presenter's
         * job.
         */
        Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileList);

    }

    abstract class IAskQuestionInputPresenter extends BasePresenter<IAskQuestionInputModel, IAskQuestionInputView> {

        public abstract void uploadFile(List<File> fileList);

    }

}
