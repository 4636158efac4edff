/*
 * Implements the upload model for the question input screen by handing prepared multipart parts to
 * the shared CommonApi upload endpoint and returning the resulting Observable unchanged.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.model;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionInputContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class AskQuestionInputModel implements AskQuestionInputContract.IAskQuestionInputModel {

    public static AskQuestionInputModel newInstance() {
        return new AskQuestionInputModel();
    }

    /**
     * Uses CommonApi rather than QuestionAnswerApi, the same endpoint the publish model uses for
     * uploads.
     */
    @Override
    public Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileList) {
        return RetrofitFactory.getInstance()
                .createApi(CommonApi.class)
                .uploadFile(fileList);
    }

}
