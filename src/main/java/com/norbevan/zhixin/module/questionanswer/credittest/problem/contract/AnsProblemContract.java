/*
 * Declares the three roles of the answer-detail screen: a model that turns each request into an
 * RxJava Observable, a view that receives callbacks, and an abstract presenter tied to both
 * through BasePresenter's generic types. The view calls a presenter method, the presenter
 * subscribes to the matching model Observable, and the outcome comes back to the view through one
 * of the paired success or failed callbacks. The reward request is the exception, with only a
 * success callback.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.AnsProblemBeen;
import com.norbevan.zhixin.bean.CommentBeen;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AnsProblemContract {

    interface IAnsProblemModel extends IBaseModel {
        Observable<BaseResponse<AnsProblemBeen>> getAnsProblem(String questionId);

        /**
         * Returns an untyped Map instead of a BaseResponse, so callers read the status from its
         * "code" key themselves; setNiceAnswer and rewardUserMoney do the same.
         */
        Observable<Map> setUserNice(String questionId,String answerId,String userId,int position);

        Observable<BaseResponse<Object>> setReply(String id, String intro, String extraValue, String title,String parentId,String rootId,String categoryId, String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge);

        Observable<BaseResponse<BasePage<CommentBeen>>> getComment(String rootId, String categoryId, String pageNum, String pageSize);

        Observable<Map> setNiceAnswer(String answerId);

        Observable<Map> rewardUserMoney(String userId, String score);
    }

    interface IAnsProblemView extends IBaseView {
        /**
         * 告知activity/fragment 请求成功/失败
         */

        void ansProblemSuccess(AnsProblemBeen loginBean, boolean isRefresh, boolean canLoadMore);

        void ansProblemFailed();

        void userNiceSuccess(int position);
        void userNiceFaild();

        void userReplySuccess();
        void userReplyFaild();

        /**
         * The list and both paging flags are passed through from the page object the server
         * returned.
         */
        void commentSuccess(List<CommentBeen> data, boolean isRefresh, boolean canLoadMore);
        void CommentFailed();

        void setNiceAnswerSuccess();
        void setNiceAnswerFailed();

        void showRewardUserSuccess(String money);
    }

    abstract class IAnsProblemPresenter extends BasePresenter<AnsProblemContract.IAnsProblemModel, AnsProblemContract.IAnsProblemView> {

        public abstract void getAnsProblem(String questionId);

        public abstract void setUserNice(String questionId,String answerId, String userId,int position);

        /**
         * Implementations pass these arguments positionally to the model, so content lands in the
         * model's intro slot and commentType in its title slot.
         */
        public abstract void setReply(String id, String content, String extraValue, String commentType,String parentId,String rootId,String categoryId, String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge);

        public abstract void getComment(String rootId, String categoryId, String pageNum, String pageSize);

        public abstract void setNiceAnswer(String answerId);

        public abstract void rewardUserMoney(String userId,String money);
    }
}
