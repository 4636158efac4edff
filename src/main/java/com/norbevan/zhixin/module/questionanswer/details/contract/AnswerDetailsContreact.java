/*
 * Declares the contract for the answer details screen: the view callbacks, the model's network
 * requests returning RxJava Observables, and an abstract presenter typed by the model and view
 * interfaces through BasePresenter. Each presenter method mirrors a model request, and each
 * request has a success and a failure callback on the view.
 */
package com.norbevan.zhixin.module.questionanswer.details.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnswerDetailsContreact {

    interface IAnswerDetailsView extends IBaseView{

        void answerDetailsFailed();

        /**
         * Success callbacks for paged data carry refresh and canLoadMore flags alongside the
         * payload.
         */
        void answerDetailsSuccess(AnswerDetailsBeen answerDetailsBeen, boolean refresh, boolean canLoadMore);

        void userNiceSuccess( int nice);

        void userNiceFaild();

        void userReplySuccess();

        void userReplyFaild();

        void commentSuccess(List<CommentBeen> data,boolean refresh, boolean canLoadMore);

        void CommentFailed();

        void setNiceAnswerSuccess();

        void setNiceAnswerFailed();
    }

    interface IAnswerDetailsModel extends IBaseModel{

        Observable<BaseResponse<AnswerDetailsBeen>> getAnswerDetails(String accountAnswerId);

        /**
         * setUserNice and setNiceAnswer return a raw Map rather than a BaseResponse, so callers
         * read those results without the typed wrapper.
         */
        Observable<Map> setUserNice(String accountUserId, String accountAnswerId, String isNice, int isByComment);

        /**
         * All reply parameters are strings; the model forwards them positionally, so their order
         * has to match the API method it calls.
         */
        Observable<BaseResponse<Object>> setReply(String accountUserId, String accountAnswerId, String accountAnswerCommentParentId, String contentText, String tagBaseId, String tagShowName, String type,String beReplyContentText, String nickName, String beReplyUserId, String replyType, String ipAddr);

        Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String accountUserId,String accountAnswerId, String isNice, String replyType);

        Observable<Map> setNiceAnswer(String uid);
    }

    /**
     * Concrete presenters implement these methods and deliver results through the view callbacks
     * above.
     */
    abstract class IAnswerDetailsPresenter extends BasePresenter<IAnswerDetailsModel, IAnswerDetailsView>{

        public abstract void getAnswerDetails(String accountUserId);

        public abstract void setUserNice(String accountUserId, String accountAnswerId, String isNice, int isByComment);

        public abstract void setReply(String accountUserId, String accountAnswerId, String accountAnswerCommentParentId, String contentText, String tagBaseId, String tagShowName, String type,String beReplyContentText, String nickName, String beReplyUserId, String replyType, String ipAddr);

        public abstract void getComment(String accountUserId,String accountAnswerId, String isNice, String replyType);

        public abstract void setNiceAnswer(String uid);
    }
}
