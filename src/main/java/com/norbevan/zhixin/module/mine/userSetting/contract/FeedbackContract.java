/*
 * Defines the MVP contract for sending feedback. Images go up through uploadFiles, and
 * createFeedback sends the text, a contact and image URLs. The presenter turns Files into
 * multipart parts for the model, and the model's Map result becomes the string list passed to
 * uploadFileSuccess.
 */
package com.norbevan.zhixin.module.mine.userSetting.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface FeedbackContract {

    abstract class IFeedbackPresenter extends BasePresenter<IFeedbackModel, IFeedbackView> {

        public abstract void uploadFiles(List<File> fileList);

        /**
         * imgUrls is a list of strings, the same type that uploadFileSuccess delivers.
         */
        public abstract void createFeedback(String feedbackContent, String contactWay, List<String> imgUrls);
    }

    interface IFeedbackModel extends IBaseModel {

        Observable<Map> uploadFiles(List<MultipartBody.Part> fileList);

        Observable<BaseResponse> createFeedback(String feedbackContent, String contactWay, List<String> imgUrls);
    }


    /**
     * Only success callbacks are declared; failures are left to IBaseView.
     */
    interface IFeedbackView extends IBaseView {
        void uploadFileSuccess( List<String> s);

        void feedbackSuccess();
    }

}
