/*
 * Drives the comment screen. Each public method checks that the view and model are present, asks
 * the model for an Observable, applies the RxScheduler transform and the view's bindToLife
 * transform, and then subscribes. Paged results go through BaseObserver and are forwarded to the
 * view with their refresh and load-more flags. The nice and post responses arrive as raw maps, and
 * their "code" entry decides success. Each request shows the loading dialog when it starts and
 * dismisses it on error or completion.
 */
package com.norbevan.zhixin.module.questionanswer.comment.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.comment.contract.CommentContract;
import com.norbevan.zhixin.module.questionanswer.comment.model.CommentModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CommentPresenter extends CommentContract.ICommentPresenter {
    public static CommentPresenter newInstance() {

        return new CommentPresenter();
    }

    /**
     * Nothing runs when the presenter starts; requests are issued only through the explicit
     * methods below.
     */
    @Override
    public void onStart() {

    }


    @Override
    public void getComment(String talkproblemid, String type, String pageNo, String pageSize) {
        // Returns silently if either the view or the model is null, so no request is made without
        // somewhere to report its result.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIModel.getComment(talkproblemid, type, pageNo, pageSize).compose(RxScheduler
                .rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<CommentBeen>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<CommentBeen> basePage) throws Exception {
                        mIView.commentSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String s) throws Exception {
                        // Runs BaseObserver's own error handling first, then notifies the view and
                        // closes the loading dialog explicitly.
                        super.onError(s);
                        mIView.CommentFailed();
                        mIView.dismissLoadingDialog();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void setUserNice(String userId, String appuserId, String commentId, int position) {
        if (mIView == null || mIModel == null) {
            return;
        }
        mIModel.setUserNice(userId, appuserId,  commentId,  position).compose(RxScheduler
                .rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(Map map) {
                        // Success requires the "code" entry to be the string "0"; a numeric 0 or a
                        // missing key fails the equals check and counts as failure.
                        if ("0".equals(map.get("code"))) {
                            // Hands back the same position the caller passed in, so the view can
                            // update that one item; the dialog is left open for onComplete to
                            // close.
                            mIView.userNiceSuccess(position);
                        }else {
                            ToastUtil.showToast("提交失败");
                            mIView.dismissLoadingDialog();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava an error ends the stream without calling onComplete, so the
                        // dialog must be dismissed here as well.
                        ToastUtil.showToast("提交失败");
                        mIView.dismissLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });

    }

    @Override
    public void upComment(String user_id, String content, String talkProblemId) {
        if (mIView==null||mIModel==null)return;
        mIModel.upComment(user_id,content,talkProblemId).compose(RxScheduler.rxSchedulerTransform()).compose(mIView.bindToLife())
                .subscribe(new Observer<Map>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();

                    }

                    @Override
                    public void onNext(Map map) {
                        // Uses the same string "0" check as setUserNice; a non-zero code only
                        // shows the "comment failed" toast and leaves the dialog for onComplete to
                        // close.
                        if ("0".equals(map.get("code"))){
                            mIView.upCommentSuccess();
                        }else {
                            ToastUtil.showToast("评论失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("评论失败");
                        mIView.dismissLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public CommentContract.ICommentModel getModel() {
        // Supplies a new CommentModel each time a model is requested.
        return CommentModel.newInstance();
    }
}
