/*
 * Turns each call of the question-answer home screen into a Retrofit request and returns its
 * Observable for the presenter to schedule and subscribe to. Four of the five requests go through
 * QuestionAnswerApi and the profile request through MineInfoApi. The class keeps no state between
 * calls.
 */
package com.norbevan.zhixin.module.questionanswer.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.bean.GetArticleList;
import com.norbevan.zhixin.bean.GetTopScore;
import com.norbevan.zhixin.bean.MineInfoBean;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.contract.QuestionAnswerContract;

import io.reactivex.Observable;

/**
 * 问答首页的Model：排行榜、答一答、最新/热榜文章、个人信息和文章数量，每次调用都新建 Api 代理。
 */
public class QuestionAnswerModel implements QuestionAnswerContract.IQuestionAnswerModel {

    /**
     * Has no fields, so any instance behaves the same as any other.
     */
    public static QuestionAnswerModel newInstance() {
        return new QuestionAnswerModel();
    }

    /**
     * The level index comes before the paging values here, unlike getTopScore and getArticleList,
     * where the page number comes first.
     */
    @Override
    public Observable<BaseResponse<BasePage<SubjectType>>> getSubjectTypeByNumber(int index, int pageNo, int pageSize) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getSubjectTypeByNumber(index, pageNo, pageSize);
    }

    /**
     * Passed through positionally, as the contract notes: the callers send page number, page
     * size, the board type (1 月度, 2 年度, 3 专家库) and the major type id in this order.
     */
    @Override
    public Observable<BaseResponse<BasePage<GetTopScore>>> getTopScore(int pageNo, int pageSize, int type, String majorTypeId) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getTopScore(pageNo, pageSize, type, majorTypeId);
    }

    @Override
    public Observable<BaseResponse<MineInfoBean>> getMineInfo() {
        // Profile info comes from MineInfoApi, like the mine tab.
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).getMineInfo();
    }

    /**
     * All four values reach the Api in the same order as they are received; indexs selects the
     * article list and title is sent as given.
     */
    @Override
    public Observable<BaseResponse<BasePage<GetArticleList>>> getArticleList(int pageNo, int pageSize, int indexs, String title) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getArticleList(pageNo, pageSize, indexs, title);
    }

    @Override
    public Observable<BaseResponse<GetArticleCount>> getArticleCount() {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getArticleCount();
    }
}
