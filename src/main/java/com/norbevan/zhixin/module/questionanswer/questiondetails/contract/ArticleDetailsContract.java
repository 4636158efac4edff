/*
 * Defines the three roles of the article details screen in one place. The presenter is an abstract
 * BasePresenter typed with the model and view interfaces below. The model returns an RxJava
 * Observable for each call, and the view receives success and failure callbacks. The names line up
 * across roles; for example, getArticleDetails on the presenter and the model pairs with
 * articleDetailsSuccess and articleDetailsFailed on the view.
 */
package com.norbevan.zhixin.module.questionanswer.questiondetails.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.bean.GetArticleCount;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ArticleDetailsContract {
    /**
     * A class nested in an interface is implicitly public and static, so subclasses can extend it
     * as ArticleDetailsContract.IArticleDetailsPresenter.
     */
    abstract class IArticleDetailsPresenter extends BasePresenter<IArticleDetailsModel, IArticleDetailsView> {
        public abstract void getArticleDetails(String id);

        public abstract void upComment(String userId, String commentId, String reply);

        public abstract void download(String fileUrl);

        public abstract void getComment(String type, String pageIndex, String pageDate, String id);

        /**
         * position is passed through to the model as well, so a result can be matched to a list
         * row.
         */
        public abstract void setUserNice(String type, String commentId, String id, int position);

        public abstract void setReply(String type, String coding, String schoolCode, String userId, String disgustId, String toUserId, String toNickname, String content, String fileUrl, String commentId, String push, String isSuperMember);

        public abstract void rewardUserMoney(String coding, String answerId);

        public abstract void setNiceAnswer(String answerId);

        public abstract void seeAll(String answerId);

        public abstract void getNowIntegral();
    }

    /**
     * SeeArticleActivity implements every method here, though most of its bodies are empty.
     */
    interface IArticleDetailsView extends IBaseView {
        /**
         * isFromCache and isFinished are passed alongside the data, and the shown activity does
         * not read them.
         */
        void articleDetailsSuccess(ArticleDetailsBeen articleDetailsBeen, boolean isFromCache, boolean isFinished);

        void articleDetailsFailed();


        void upCommentSuccess();

        void upCommentFaild();


        void downloadSuccess(String fileMd5);

        void downloadFailed(String message);

        void commentSuccess(List<CommentBeen> commentBeen, boolean isFromCache, boolean isFinished);

        void CommentFailed();

        /**
         * The shown activity implements this with the parameter named type instead of position.
         */
        void userNiceSuccess(int position);

        void userNiceFaild();

        void userReplySuccess();

        void userReplyFaild();

        void showRewardUserSuccess(String msg);

        void setNiceAnswerSuccess();

        void setNiceAnswerFailed();

        void seeAllSuccess(String msg);

        void seeAllFailed(String message);

        void getNowIntegralSuccess();

        void getgetNowIntegralFailed();

    }

    /**
     * Some calls return a typed BaseResponse and others a raw Map, so callers of the Map ones must
     * read fields by key.
     */
    interface IArticleDetailsModel extends IBaseModel {
        /**
         * Comments come back wrapped in a BasePage inside a BaseResponse, so a list is paged by
         * pageIndex and pageDate.
         */
        Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String type, String pageIndex, String pageDate, String id);

        Observable<Map> setUserNice(String type, String commentId, String id, int position);

        Observable<BaseResponse<Object>> setReply(String type, String coding, String schoolCode, String userId, String disgustId, String toUserId, String toNickname, String content, String fileUrl, String commentId, String push, String isSuperMember);

        Observable<Map> rewardUserMoney(String coding, String answerId);

        Observable<Map> setNiceAnswer(String answerId);

        Observable<Map> seeAll(String answerId);

        Observable<BaseResponse<GetArticleCount>> getNowIntegral();

        Observable<BaseResponse<ArticleDetailsBeen>> getArticleDetails(String id);

        Observable<Map> upComment(String userId, String commentId, String reply);

        Observable<Map> download(String fileUrl);
    }
}
