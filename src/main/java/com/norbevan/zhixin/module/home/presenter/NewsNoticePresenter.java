/*
 * Loads the notice list for a user and submits a notice detail action for the view. getNewsNotice
 * uses the shared BaseObserver and unpacks a BasePage into its results plus the refresh and
 * load-more flags before handing them to the view. detailtNotice instead subscribes a plain RxJava
 * Observer to a raw Map response, checks the status code itself and shows a toast for any other
 * code. Both paths need the model and view to be attached, and both pair showLoadingDialog with
 * dismissLoadingDialog.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.NewsNoticeBeen;
import com.norbevan.zhixin.module.home.contract.NewsNoticeContract;
import com.norbevan.zhixin.module.home.model.NewsNoticModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NewsNoticePresenter extends NewsNoticeContract.INewsNoticePresenter {

    public static NewsNoticePresenter newInstance() {
        return new NewsNoticePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public NewsNoticeContract.INewsNoticeModel getModel() {
        return NewsNoticModel.newInstance();
    }

    @Override
    public void getNewsNotice(String userId, String eiaId) {
        // Null guard: without both a model and a view, no request is made and no dialog appears.
        if (mIModel != null && mIView != null) {
            mIModel.getNewsNotice(userId, eiaId).compose(RxScheduler.<BasePage<NewsNoticeBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<NewsNoticeBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<NewsNoticeBeen>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<NewsNoticeBeen> newsNoticeBeenBasePage) throws Exception {
                            // The page is split into three arguments, so the view receives the
                            // results together with the page's refresh flag and its load-more
                            // flag.
                            mIView.getNewsNoticeSuccess(newsNoticeBeenBasePage.getResults(), newsNoticeBeenBasePage.isRefresh(), newsNoticeBeenBasePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            super.onError(message);
                            // The failure callback runs after the base error handling; the dialog
                            // is dismissed separately in onFinish.
                            mIView.getNewsNoticeFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }

                    });
        }
    }

    @Override
    public void detailtNotice(String eiaId) {
        if (mIView != null && mIModel != null) {
            // The response is an untyped Map, so the scheduler transform is called without a type
            // argument and the view binding uses the raw Map type.
            mIModel.detailtNotice(eiaId).compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.<Map>bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog is shown at subscription time, before any network result
                            // arrives.
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map map) {
                            // Success requires the exact string "0" under "code"; a numeric 0 or a
                            // missing code takes the else branch. For example, {code:"0"} calls
                            // detailtNoticeSuccess, while {code:"1", message:"x"} shows the toast
                            // x.
                            if ("0".equals(map.get("code"))) {
                                mIView.detailtNoticeSuccess();
                            } else {
                                // Appending an empty string turns any value into text, so an
                                // absent message key shows the text null.
                                ToastUtil.showToast(map.get("message") + "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a stream error a toast is shown. onComplete does not follow
                            // onError, so the loading dialog is dismissed here as well.
                            mIView.dismissLoadingDialog();
                            ToastUtil.showToast("提交失败");
                        }

                        @Override
                        public void onComplete() {
                            // Normal completion closes the dialog that was opened in onSubscribe.
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

}
