/*
 * Connects the question-detail screen to its model. Each public method first checks that a view
 * and a model are both attached, then takes the model's Observable. It moves that Observable onto
 * the RxScheduler threads, ties it to the view's lifecycle through bindToLife and subscribes. A
 * loading dialog is shown when the subscription starts and is dismissed when it finishes,
 * completes or fails. The detail and comment loads use BaseObserver and pass parsed results, or a
 * failure callback, to the view. The like, reply and best-answer calls use plain Observers that
 * check for a response code of "0" themselves and show a toast otherwise.
 */
package com.norbevan.zhixin.module.questionanswer.details.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.bean.CommentBeen;
import com.norbevan.zhixin.module.questionanswer.details.contract.AnswerDetailsContreact;
import com.norbevan.zhixin.module.questionanswer.details.model.AnswerDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Description 问答详情
 */

public class AnswerDetailsPresenter extends AnswerDetailsContreact.IAnswerDetailsPresenter {


    /**
     * 获得实例
     *
     * @return 实例
     */
    public static AnswerDetailsPresenter newInstance() {
        // Each call builds a separate presenter, so no state is shared between screens.
        return new AnswerDetailsPresenter();
    }


    @Override
    public AnswerDetailsContreact.IAnswerDetailsModel getModel() {
        // Returns a fresh model from AnswerDetailsModel.newInstance on every call.
        return AnswerDetailsModel.newInstance();
    }

    /**
     * Nothing needs preparing before a request, so this hook is left empty.
     */
    @Override
    public void onStart() {
    }


    @Override
    public void getAnswerDetails(String id) {
        // If the view has detached or no model is set, the request is skipped silently, and the
        // view gets neither a success nor a failure callback.
        if (mIView != null && mIModel != null) {
            // The scheduler transform is applied before bindToLife, so the lifecycle binding wraps
            // the chain that is already threaded.
            mIModel.getAnswerDetails(id)
                    .compose(RxScheduler.<AnswerDetailsBeen>rxSchedulerTransform())
                    .compose(mIView.<AnswerDetailsBeen>bindToLife())
                    .subscribe(new BaseObserver<AnswerDetailsBeen>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(AnswerDetailsBeen answerDetailsBeen) throws Exception {
                            // The details are a single object rather than a page, so refresh is
                            // always true and canLoadMore is always false.
                            mIView.answerDetailsSuccess(answerDetailsBeen, true, false);
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            // The BaseObserver default error handling runs first, and only then is
                            // the view told that loading failed.
                            super.onError(errorMsg);
                            mIView.answerDetailsFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setUserNice(final String questionId, final String praiseType, final String statusFlag, final int position) {
        if (mIView != null && mIModel != null) {
            // The response arrives as an untyped Map, so the result code is read by key instead of
            // through a typed getter.
            mIModel.setUserNice(questionId,praiseType,statusFlag,position)
                    .compose(RxScheduler.<Map>rxSchedulerTransform())
                    .compose(mIView.<Map>bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // The null-safe string test treats a missing code, or a code stored as
                            // a number rather than the string "0", as a failure.
                            if ("0".equals(value.get("code"))){
                                // The position is handed back unchanged, so the view can tell
                                // which item the like was for.
                                mIView.userNiceSuccess(position);
                            }else {
                                ToastUtil.showToast("提交失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rx does not call onComplete after onError, so the dialog has to be
                            // dismissed here as well.
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("提交失败");
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void setReply(String acceptId, String content, String fileId, String fileName,
                         String filePath, String parentId, String pId, String science,
                         String typeNumber, String receiveId, String replyuser,
                         String userId) {
        if (mIView != null && mIModel != null) {
            mIModel.setReply(acceptId,content,fileId,fileName,filePath,parentId,pId,science,typeNumber,receiveId,replyuser,userId)
                    .compose(RxScheduler.<BaseResponse<Object>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<Object>>bindToLife())
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse<Object> value) {
                            // The reply result uses the typed BaseResponse, but success is still
                            // decided only by the code string "0".
                            String code = value.getCode();
                            if ("0".equals(code)){
                                // Only the success callback is ever sent to the view; a rejected
                                // reply produces a toast instead of userReplyFailed.
                                mIView.userReplySuccess();
                            }else {
                                ToastUtil.showToast("评论失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("评论失败");
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void getComment(String type, String id, String pageNum, String pageSize) {
        if (mIView != null && mIModel != null) {
            // The page number and page size are passed through as strings exactly as the caller
            // gave them.
            mIModel.getComment(type, id, pageNum, pageSize)
                    .compose(RxScheduler.<BasePage<CommentBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<CommentBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<CommentBeen>>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<CommentBeen> commentBeenBasePage) throws Exception {
                            // The result list and both paging flags come from BasePage, so the
                            // view decides whether to replace the list or append to it.
                            mIView.commentSuccess(commentBeenBasePage.getResults(), commentBeenBasePage.isRefresh(),
                                    commentBeenBasePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            // The view's failure hook runs after the base error handling, so it
                            // only needs to reset its own state.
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
    public void setNiceAnswer(String id) {
        if (mIView != null && mIModel != null) {
            // The request to mark the best answer uses the same Map-and-code pattern as the like
            // request.
            mIModel.setNiceAnswer(id)
                    .compose(RxScheduler.<Map>rxSchedulerTransform())
                    .compose(mIView.<Map>bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            if ("0".equals(value.get("code"))){
                                mIView.setNiceAnswerSuccess();
                            }else {
                                // A non-zero code shows this toast instead of calling
                                // setNiceAnswerFailed.
                                ToastUtil.showToast("您已设置最佳");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIView.dismissLoadingDialog();
                            // A transport error shows the same message as a rejected code, after
                            // the dialog is dismissed.
                            ToastUtil.showToast("您已设置最佳");
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }
}
