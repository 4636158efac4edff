/*
 * Builds the question-answer requests for the answer screen. Each method gets QuestionAnswerApi
 * from the RetrofitFactory instance and returns its Observable without subscribing, leaving
 * subscription to the presenter.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.GetBySubjectTypeId;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoAnswerContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 开始答题界面的Model
 */
public class AnswerGoAnswerModel implements AnswerGoAnswerContract.IAnswerGoAnswerModel {

    public static AnswerGoAnswerModel newInstance(){
        return new AnswerGoAnswerModel();
    }

    @Override
    public Observable<BaseResponse<List<GetBySubjectTypeId>>> getBySubjectTypeId(String subjectTypeId) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getBySubjectTypeId(subjectTypeId);
    }

    /**
     * Unlike getBySubjectTypeId, the result is a raw Map rather than a BaseResponse, so the caller
     * reads the code field itself.
     */
    @Override
    public Observable<Map> testPaper(String studentId, String status, String answer, String id) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).testPaper(studentId, status, answer, id);
    }
}
