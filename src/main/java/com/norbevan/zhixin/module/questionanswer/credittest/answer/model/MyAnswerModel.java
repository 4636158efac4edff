/*
 * Builds the question-answer API through RetrofitFactory and requests one page of answer results,
 * returning the unsubscribed Observable for the presenter to schedule and observe.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.contract.MyAnswerContract;

import io.reactivex.Observable;

public class MyAnswerModel implements MyAnswerContract.IMyAnswerModel{

    public static MyAnswerModel newInstance(){
        return new MyAnswerModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<AnswerFragmentData.ResultsBean>>> myAnswer(String pageNum , String pageSize) {
        // The API instance is requested from the factory on every call, and pageNum and pageSize
        // are forwarded as strings unchanged.
        return RetrofitFactory
                .getInstance()
                .createApi(QuestionAnswerApi.class)
                .getMyAnswer(pageNum , pageSize);
    }
}
