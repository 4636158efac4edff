/*
 * Implements the comment model by turning each call into a Retrofit request: comment paging and
 * comment posting go through QuestionAnswerApi, and the nice submission goes through DetailsApi.
 * Each method builds its API interface from the shared RetrofitFactory instance and returns the
 * Observable without subscribing, so threading and subscription stay with the presenter.
 */
package com.norbevan.zhixin.module.questionanswer.comment.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.contract.CommentContract;

import io.reactivex.Observable;

import java.util.Map;

public class CommentModel implements CommentContract.ICommentModel{
    /**
     * Returns a fresh instance on every call; the model holds no fields, so instances are
     * interchangeable.
     */
    public static CommentModel newInstance() {

        return new CommentModel();
    }
    @Override
    public Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String talkproblemid, String type, String pageNo, String pageSize) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getComment(talkproblemid, type,  pageNo,  pageSize);
    }

    @Override
    public Observable<Map> setUserNice(String appuserId, String commentId, String userid, int position) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).setNice(appuserId, commentId,  userid);
    }

    @Override
    public Observable<Map> upComment(String userId, String talkProblemId, String content) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).upComment( userId,talkProblemId,content);
    }
}
