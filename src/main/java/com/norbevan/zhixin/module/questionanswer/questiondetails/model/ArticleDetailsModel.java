/*
 * Wraps each article-detail network call in a method that gets a Retrofit service from the shared
 * RetrofitFactory instance and returns its Observable as is, so no request goes out until a caller
 * subscribes. Article lookup, liking, rewarding, downloading and see-all use DetailsApi. Replies,
 * comment paging, best-answer marking, the count query and comment upload use QuestionAnswerApi.
 * The class holds no fields, so any instance behaves the same as any other.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.bean.GetArticleCount;
import com.norbevan.zhixin.module.questionanswer.questiondetails.contract.ArticleDetailsContract;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 功    能：文章详情ModelImpl
 */

public class ArticleDetailsModel implements ArticleDetailsContract.IArticleDetailsModel {

    /**
     * Factory used by the presenter's getModel; each call returns a fresh instance, which is
     * equivalent to calling the constructor since there is no state to share.
     */
    public static ArticleDetailsModel newInstance(){
        return new ArticleDetailsModel();
    }

    public ArticleDetailsModel(){}

    @Override
    public Observable<BaseResponse<ArticleDetailsBeen>> getArticleDetails(String articleId) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getArticleDetails(articleId);
    }

    /**
     * Returns a raw Map rather than a typed BaseResponse, so the subscriber must read the "code"
     * entry itself to decide success; the same holds for every Map-returning method here.
     */
    @Override
    public Observable<Map> setUserNice(String order_id, String replyId, String evalWeight, int position) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).setNice(order_id,replyId,evalWeight);
    }

    @Override
    public Observable<BaseResponse<Object>> setReply(String order_id, String content, String imgs, String voice, String voiceTime, String anonymous,String replyId
            ,String to_user_id,String longitude,String latitude,String system,String ip_address) {
        // All twelve strings are forwarded positionally to createArticle, so adding or reordering
        // a parameter here must match that API method's declaration exactly.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).createArticle(order_id,content,imgs,voice,voiceTime,anonymous,replyId
                ,to_user_id,longitude,latitude,system,ip_address);
    }

    @Override
    public Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String order_id , String page, String perpage,String reply_id) {
        // The result is wrapped as a BasePage, which gives the subscriber the result list together
        // with paging flags instead of a bare list.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getComment(order_id,page,perpage,reply_id);
    }

    @Override
    public Observable<Map> setNiceAnswer(String reply_id) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).setNiceAnswer(reply_id);
    }

    @Override
    public Observable<BaseResponse<GetArticleCount>> getNowIntegral() {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getArticleCount();
    }

    @Override
    public Observable<Map> rewardUserMoney(String order_id, String price) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).rewardUser(order_id,price);
    }

    @Override
    public Observable<Map> download(String activityId) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).download(activityId);
    }

    @Override
    public Observable<Map> seeAll(String activityId) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).seeAll(activityId);
    }


    @Override
    public Observable<Map> upComment(String type, String reply_id, String comment) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).upComment(type,reply_id,comment);
    }
}
