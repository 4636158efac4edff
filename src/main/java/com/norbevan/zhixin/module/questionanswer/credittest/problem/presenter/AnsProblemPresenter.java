/*
 * Drives the answer-detail screen. Each public method checks that a view and a model are attached,
 * then subscribes to the matching model Observable through the shared scheduler transform and the
 * view's lifecycle binding. It shows a loading dialog when the request starts and dismisses it on
 * the terminal event. Detail and comment loads use BaseObserver and report through success or
 * failed callbacks. Likes, replies, best-answer marking and rewards use plain Observers that look
 * for a code of "0" and otherwise show a toast; only the reward path sends errors on to
 * onConnentFailedHandle for a finer message.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.problem.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.AnsProblemBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.contract.AnsProblemContract;
import com.norbevan.zhixin.module.questionanswer.credittest.problem.model.AnsProblemModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class AnsProblemPresenter extends AnsProblemContract.IAnsProblemPresenter {

    public static AnsProblemPresenter newInstance() {
        return new AnsProblemPresenter();
    }

    @Override
    public void getAnsProblem(String questionId) {
        // If no view or model is attached, the request is dropped silently: no dialog, toast or
        // callback.
        if (mIView != null && mIModel != null) {
            // Both transformers are applied before subscribe, because subscribing is what actually
            // starts the request.
            mIModel.getAnsProblem(questionId).compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<AnsProblemBeen>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(AnsProblemBeen value) throws Exception {
                            // The detail always arrives as a refreshed single page: isRefresh is
                            // true and canLoadMore false, whatever the response holds.
                            mIView.ansProblemSuccess(value,true,false);
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // super.onError runs first, so the base observer's handling of the
                            // message happens before the view is told of the failure.
                            super.onError(message);
                            mIView.ansProblemFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setUserNice(String questionId,String answerId,String userId,int position) {
        if (mIView != null && mIModel != null) {
            mIModel.setUserNice(questionId,answerId,userId,position)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog shown here is closed in onError or onComplete; RxJava
                            // delivers at most one of these terminal events, so it is dismissed
                            // once.
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // Success needs the Map's "code" entry to equal the String "0"; any
                            // other value, or a missing key, shows the toast and skips
                            // userNiceSuccess.
                            if ("0".equals(value.get("code"))) {
                                // position is returned unchanged from the call's own arguments;
                                // the response does not supply it.
                                mIView.userNiceSuccess(position);
                            } else {
                                ToastUtil.showToast("提交失败");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A thrown error shows the same toast as a non-zero code.
                            ToastUtil.showToast("提交失败");
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setReply(String id, String intro, String extraValue, String title,String parentId,String rootId,String categoryId,String publisherId, String publisherNickName, String publisherZhixinid, String publisherHeadUrl, String publisherPriviledge) {
        if (mIView != null && mIModel != null) {
            mIModel.setReply(id, intro, extraValue, title,parentId,rootId,categoryId,publisherId,publisherNickName,publisherZhixinid,publisherHeadUrl,publisherPriviledge)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<Object> baseResponse) {
                            // Here the code is read through BaseResponse.getCode() rather than a
                            // Map key; again only the string "0" counts as success.
                            if ("0".equals(baseResponse.getCode())) {
                                mIView.userReplySuccess();
                            } else {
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
    }

    @Override
    public void getComment(String rootId, String categoryId, String pageNum, String pageSize) {
        if (mIView != null && mIModel != null) {
            mIModel.getComment(rootId, categoryId, pageNum, pageSize).compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<CommentBeen>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<CommentBeen> value) throws Exception {
                            // The page object supplies the list and both paging flags, so, unlike
                            // getAnsProblem, the view learns whether more pages exist.
                            mIView.commentSuccess(value.getResults(),value.isRefresh(),value.isCanLoadMore());
                        }


                        @Override
                        protected void onError(String message) throws Exception {
                            super.onError(message);
                            mIView.CommentFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setNiceAnswer(String answerId) {
        if (mIView != null && mIModel != null) {
            mIModel.setNiceAnswer(answerId).compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // A non-zero code and a thrown error both end in the same toast, and
                            // setNiceAnswerSuccess is called only for "0".
                            if ("0".equals(value.get("code"))) {
                                mIView.setNiceAnswerSuccess();
                            } else {
                                ToastUtil.showToast("您已设置最佳");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast("您已设置最佳");
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void rewardUserMoney(String userId, String score) {
        if (mIView != null && mIModel != null) {
            mIModel.rewardUserMoney(userId, score).compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            if ("0".equals(value.get("code"))) {
                                // On success the view receives the score string that was
                                // requested, not a value read from the response.
                                mIView.showRewardUserSuccess(score);
                            } else {
                                ToastUtil.showToast("打赏失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error, two toasts follow each other: the generic one here, then
                            // the more specific one from onConnentFailedHandle.
                            ToastUtil.showToast("打赏失败");
                            onConnentFailedHandle(e);
                            // Runs after the handler, which catches its own exceptions, so the
                            // dialog is still dismissed.
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * 联网失败的handler函数
     */
    private void onConnentFailedHandle(Throwable e) {

        // Sorts a failure into one toast: an ApiException by token state or error code, the listed
        // network exceptions as one shared message, and anything else as a server-connection
        // message.
        try {//连接失败
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // A token expiry also posts TokenEvent.Token on RxBus2 so subscribers elsewhere
                // can react; the other branches only show a toast.
                if (apiException.isTokenOverdue()) {//token过期
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else if(apiException.getmErrorCode().equals("41")){//积分不足
                    ToastUtil.showToast("您的积分不足");
                } else {//其他类型错误
                    // Uses a fixed message when the exception's text is empty, otherwise shows
                    // that text as it is.
                    if (StringUtil.isEmpty(e.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(e.getMessage());
                    }
                }
            }else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException || e instanceof HttpException || e instanceof UnknownHostException) {
                // Retrofit's HttpException is grouped with the socket and DNS errors, so a non-2xx
                // HTTP reply also shows the network-error toast.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }


        } catch (Exception e1) {
            // Any exception thrown while sorting the error is only printed, so the caller's flow
            // continues.
            e1.printStackTrace();
        }
    }

    /**
     * Returns a new AnsProblemModel on each call; the model has no fields, so instances are
     * interchangeable.
     */
    @Override
    public AnsProblemContract.IAnsProblemModel getModel() {
        return AnsProblemModel.newInstance();
    }

    /**
     * Empty: the presenter starts no request by itself, and each load begins only when the view
     * calls one of the methods above.
     */
    @Override
    public void onStart() {

    }

}
