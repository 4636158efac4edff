/*
 * Implements the answer details model by forwarding each request to a Retrofit API proxy obtained
 * from RetrofitFactory on every call; nothing is subscribed or cached here. Answer details and
 * liking go through DetailsApi, while replies, comment lists and choosing the best answer go
 * through QuestionAnswerApi.
 */
package com.norbevan.zhixin.module.questionanswer.details.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.details.contract.AnswerDetailsContreact;

import io.reactivex.Observable;

import java.util.Map;

public class AnswerDetailsModel implements AnswerDetailsContreact.IAnswerDetailsModel {

    /**
     * Static factory; every call returns a new model with no state of its own.
     */
    public static AnswerDetailsModel newInstance() {
        return new AnswerDetailsModel();
    }

    @Override
    public Observable<BaseResponse<AnswerDetailsBeen>> getAnswerDetails(String accountAnswerId) {
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getAnswerDetails(accountAnswerId);
    }

    @Override
    public Observable<Map> setUserNice(String accountUserId, String accountAnswerId, String isNice, int isByComment) {
        // Returns the raw Map from DetailsApi.setNice without a BaseResponse wrapper.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).setNice(accountUserId,accountAnswerId,isNice);
    }

    @Override
    public Observable<BaseResponse<Object>> setReply(String accountUserId, String accountAnswerId, String accountAnswerCommentParentId, String contentText, String tagBaseId, String tagShowName, String type, String beReplyContentText,String nickName, String beReplyUserId, String replyType, String ipAddr) {
        // A reply is sent through QuestionAnswerApi.createArticle, with all twelve arguments
        // forwarded in the order received.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).createArticle(accountUserId,accountAnswerId,accountAnswerCommentParentId,contentText,tagBaseId,tagShowName,type, beReplyContentText,nickName, beReplyUserId,replyType, ipAddr) ;
    }

    @Override
    public Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String accountUserId, String accountAnswerId, String isNice, String replyType) {
        // The comment list arrives wrapped in a BasePage inside the BaseResponse.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getComment(accountUserId, accountAnswerId, isNice, replyType);
    }

    @Override
    public Observable<Map> setNiceAnswer(String uid) {
        return  RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).setNiceAnswer(uid);
    }


}
