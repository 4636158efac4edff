/*
 * Model for the ranking screen: both methods build the QuestionAnswerApi service through
 * RetrofitFactory and return the call's Observable untouched, so TopScorePresenter owns threading,
 * lifecycle binding and error handling.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.TopScoreContract;

import io.reactivex.Observable;

public class TopScoreModel implements TopScoreContract.ITopScoreModel {
    public static TopScoreModel newInstance() {
        return new TopScoreModel();
    }

    /**
     * The four strings go to getIntegralranking in the same order. Nothing is checked or converted
     * here, so curPage and pageSize must already be in the form the API expects.
     */
    @Override
    public Observable<BaseResponse<BasePage<TopScoreData>>> getSubjectTypeByNumber(String searchType, String majorId, String curPage, String pageSize) {

        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getIntegralranking(
                searchType, majorId, curPage, pageSize);
    }

    @Override
    public Observable<BaseResponse<OtherUserDetailsBean>> getOtherUserDetails(String userId) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getOtherUserDetails(
                userId);
    }
}
