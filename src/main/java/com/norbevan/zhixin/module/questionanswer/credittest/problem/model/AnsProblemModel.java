/*
 * Implements the answer-detail model as thin pass-throughs. Each method fetches an API interface
 * from the RetrofitFactory singleton and returns that call's Observable unchanged, with no
 * threading, caching or state of its own. Problem detail, likes and rewards go through DetailsApi,
 * while replies, comment pages and marking the best answer go through QuestionAnswerApi. Nothing
 * is sent until a presenter subscribes to the returned Observable.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.AnsProblemBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.AnsProblemContract;

import io.reactivex.Observable;

import java.util.Map;

public class AnsProblemModel implements AnsProblemContract.IAnsProblemModel {

    public static AnsProblemModel newInstance() {
        return new AnsProblemModel();
    }

    @Override
    public Observable<BaseResponse<AnsProblemBeen>> getAnsProblem(String questionId) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getAnsProblem(questionId);
    }

    @Override
    public Observable<Map> setUserNice(String questionId,String answerId,String userId,int position) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).setNice(questionId,answerId,userId);
    }

    @Override
    public Observable<BaseResponse<Object>> setReply(String id, String intro, String extraValue, String title,String parentId,String rootId,String categoryId,String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge) {
        // A reply is posted through createArticle with every argument in the same order; parentId
        // and rootId are forwarded untouched, so any threading of replies is settled by the caller
        // and the server.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).createArticle(id, intro, extraValue, title,parentId,rootId,categoryId,publisherId,publisherNickName,publisherZhixinid,publisherHeadUrl,publisherPriviledge);
    }

    @Override
    public Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String rootId, String categoryId, String pageNum, String pageSize) {
        // pageNum and pageSize arrive as strings and are forwarded as given; no paging arithmetic
        // happens here.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getComment(rootId,categoryId,pageNum,pageSize);
    }

    @Override
    public Observable<Map> setNiceAnswer(String answerId) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).setNiceAnswer(answerId);
    }

    @Override
    public Observable<Map> rewardUserMoney(String userId, String score) {
        // score is forwarded as the rewardUser amount; the presenter's caller calls it money.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).rewardUser(userId,score);
    }
}
