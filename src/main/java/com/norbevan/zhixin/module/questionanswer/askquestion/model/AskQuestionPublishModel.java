/*
 * Implements the publish model with two calls: a file upload through CommonApi and article
 * creation through QuestionAnswerApi. Both only forward their arguments and return the Observable;
 * the class keeps no state.
 */
package com.norbevan.zhixin.module.questionanswer.askquestion.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.askquestion.contract.AskQuestionPublishContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class AskQuestionPublishModel implements AskQuestionPublishContract.IAskQuestionPublishModel {

    public static AskQuestionPublishModel newInstance() {
        return new AskQuestionPublishModel();
    }

    /**
     * Same upload call as AskQuestionInputModel, so both screens reach the same endpoint.
     */
    @Override
    public Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileList) {
        return RetrofitFactory.getInstance()
                .createApi(CommonApi.class)
                .uploadFile(fileList);
    }

    /**
     * All twelve parameters are strings and are forwarded in the same order; since the compiler
     * can't catch swapped arguments, any change here must keep the order identical to the API
     * method's.
     */
    @Override
    public Observable<BaseResponse<Object>> createArticle(String articleTitle, String articleContent, String labels, String userId, String articleType, String articleImg, String createType, String createObject, String complaint, String questionId, String articleId, String course) {
        return RetrofitFactory.getInstance()
                .createApi(QuestionAnswerApi.class)
                .createArticle(articleTitle, articleContent, labels, userId, articleType, articleImg, createType, createObject, complaint, questionId, articleId, course);
    }

}
