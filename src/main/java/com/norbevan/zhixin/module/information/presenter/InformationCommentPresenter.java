/*
 * Presenter for an information item's comments: it loads comment pages, posts new comments and
 * sends createNice requests, then reports each outcome to the view. Each call runs through
 * RxScheduler.rxSchedulerTransform and the view's bindToLife. Paging uses BaseObserver, which
 * unwraps the BaseResponse. The two write calls use plain Observers that show a loading dialog on
 * subscribe.
 */
package com.norbevan.zhixin.module.information.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.module.information.contract.InformationCommentContract;
import com.norbevan.zhixin.module.information.model.InformationCommentModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class InformationCommentPresenter extends InformationCommentContract.IInformationCommentPresenter {
    public static InformationCommentPresenter newInstance() {
        return new InformationCommentPresenter();
    }

    @Override
    public void getInfoComment(int page, int limit, String baseTopic) {
        // mIModel and mIView are inherited; if either is null, the request is dropped silently and
        // the view gets no callback at all.
        if (mIModel != null && mIView != null) {
            mIModel.getInfoComment(page, limit, baseTopic)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<InformationCommentBean>>() {
                        @Override
                        protected void onStart() {
                        }

                        @Override
                        protected void onSuccess(BasePage<InformationCommentBean> basePage) throws Exception {
                            // The page's own isRefresh and isCanLoadMore flags are passed through;
                            // no page counter is kept here, so the caller supplies page on each
                            // call.
                            mIView.loadCommentSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // The message from BaseObserver goes to the view unchanged; onStart
                            // and onFinish are empty, so paging shows no loading dialog.
                            mIView.loadCommentFailed(message);
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
        }
    }

    @Override
    public void createInfoCommen(String infoId, String content) {
        if (mIView != null && mIModel != null) {
            mIModel.createInfoCommen(infoId, content)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map stringObjectMap) {
                            // Success requires the "code" entry to equal the String "0"; a missing
                            // entry or a non-String value such as an Integer 0 takes the toast
                            // branch.
                            if ("0".equals(stringObjectMap.get("code"))) {
                                mIView.publishCommentSuccess();
                            } else {
                                // A failing code only shows a toast; the dialog is still dismissed
                                // later in onComplete.
                                ToastUtil.showToast("提交失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Under the Observable contract only one of onError and onComplete
                            // runs, so each must dismiss the dialog for it to close exactly once.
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
    public void createNice(int type, String id, int nice) {
        if (mIView != null && mIModel != null) {
            mIModel.createNice(type, id, nice)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // Both branches pass the server message, so the view gets text on
                                // success and on failure.
                                mIView.optionNiceSuccess(baseResponse.getMessage());
                            } else {
                                mIView.optionNiceFailed(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIView.dismissLoadingDialog();
                            // Transport or parse errors show a fixed toast instead of calling
                            // optionNiceFailed, so the view gets that callback only when the
                            // server answered.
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
    public InformationCommentContract.IInformationCommentModel getModel() {
        return InformationCommentModel.newInstance();
    }

    @Override
    public void onStart() {

    }
}
