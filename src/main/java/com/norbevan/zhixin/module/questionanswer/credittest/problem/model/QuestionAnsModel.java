/*
 * Supplies the two network calls of the answer-input screen: uploading files as prepared multipart
 * parts through CommonApi, and posting the written reply through QuestionAnswerApi's
 * createArticle. Each method only creates the API via RetrofitFactory and returns its Observable.
 * The parts list must already be built by the caller, as QuestionAnsPresenter does.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.FileUpload;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.QuestionAnsContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class QuestionAnsModel implements QuestionAnsContract.IQuestionAnsInputModel {

    public static QuestionAnsModel newInstance() {
        return new QuestionAnsModel();
    }

    @Override
    public Observable<FileUpload> uploadFile(List<MultipartBody.Part> fileParts) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFile(fileParts);
    }

    @Override
    public Observable<BaseResponse<Object>> setReply(String id, String intro, String extraValue, String title,String parentId,String rootId,String categoryId,String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge) {
        // Same request as AnsProblemModel.setReply, with the arguments in identical order.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).createArticle(id, intro, extraValue, title,parentId,rootId,categoryId,publisherId,publisherNickName,publisherZhixinid,publisherHeadUrl,publisherPriviledge);
    }
}
