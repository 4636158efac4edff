/*
 * Supplies the paged subject-type list request by passing index, pageNo and pageSize unchanged to
 * QuestionAnswerApi; the returned Observable is not subscribed here.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoContract;

import io.reactivex.Observable;

/**
 * 公共学基础试题模块的Model
 */
public class AnswerGoModel implements AnswerGoContract.IAnswerGoModel {

    /**
     * Returns a new model on each call; the model holds no state.
     */
    public static AnswerGoModel newInstance(){
        return new AnswerGoModel();
    }


    @Override
    public Observable<BaseResponse<BasePage<SubjectType>>> getSubjectTypeByNumber(int index,int pageNo, int pageSize) {


        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getSubjectTypeByNumber(index, pageNo, pageSize);
    }
}
