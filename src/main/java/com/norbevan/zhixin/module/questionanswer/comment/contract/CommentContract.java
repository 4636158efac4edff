/*
 * Defines the model-view-presenter contract for a comment list. The model exposes three RxJava
 * Observables: a paged comment fetch, a "nice" submission and a new-comment post. The view
 * receives a success or failure callback for each of these. The presenter's abstract methods name
 * the same three operations, so a subclass can call the model and report each outcome back to the
 * view.
 */
package com.norbevan.zhixin.module.questionanswer.comment.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.CommentBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommentContract {
    interface ICommentModel extends IBaseModel {

        /**
         * Paging arguments are strings here, and the result is wrapped in BaseResponse and
         * BasePage, which also carries the refresh and load-more flags that the view callback
         * receives.
         */
        Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String id, String type, String pageNo, String pageSize);

        Observable<Map> setUserNice(String appuserId, String commentId, String userid, int position);

        Observable<Map> upComment(String userId, String talkProblemId, String content);
    }

    interface ICommentView extends IBaseView {

        void commentSuccess(List<CommentBeen> results, boolean isRefresh, boolean canLoadMore);

        void CommentFailed();

        void userNiceSuccess(int position);

        void userNiceFaild();

        void upCommentSuccess();

        void upCommentFaild();
    }

    abstract class ICommentPresenter extends BasePresenter<ICommentModel, ICommentView> {

        public abstract void getComment(String talkproblemid,String type, String pageNo, String pageSize);

        public abstract void setUserNice(String userId,String appuserId,String commentId,int position );

        public abstract void upComment(String userId, String talkProblemId, String content);
    }
}
