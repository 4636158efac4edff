/*
 * Hands the credit and points screens a request for the user's score summary, with the chosen
 * period as its only input; the presenter schedules it and subscribes to the returned Observable.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditActivityContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的学分/我的积分页面的Model：查询用户分数（api/userfraction/getUserFraction.do）。
 */
public class CreditActivityModel implements CreditActivityContract.ICreditModel {

    /**
     * The model has no fields, so a fresh instance per call costs nothing and any instance behaves
     * the same.
     */
    public static CreditActivityModel newInstance() {
        return new CreditActivityModel();
    }

    /**
     * choice: 0 全部, 1 年度, 2 月度.
     */
    @Override
    public Observable<BaseResponse<List<CreditActivityData>>> getSubjectTypeByNumber(int choice) {
        // The choice value is not checked here, and the API proxy is asked of the factory again on
        // every call.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getCreditNum(choice);
    }
}
