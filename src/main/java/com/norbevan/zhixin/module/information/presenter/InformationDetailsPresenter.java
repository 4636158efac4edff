/*
 * Presenter for an information item's detail screen: it loads the item and a page of its comments,
 * sends createNice requests and reports each result to the view. Every call needs both mIModel and
 * mIView set, runs through RxScheduler.rxSchedulerTransform and is tied to the view with
 * bindToLife. The two reads show no loading dialog; createNice shows one from subscribe until
 * completion or error.
 */
package com.norbevan.zhixin.module.information.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.bean.InformationDetailsBean;
import com.norbevan.zhixin.module.information.contract.InformationDetailsContract;
import com.norbevan.zhixin.module.information.model.InformationDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InformationDetailsPresenter extends InformationDetailsContract.IInformationDetailsPresenter {
    public static InformationDetailsPresenter newInstance() {
        return new InformationDetailsPresenter();
    }

    @Override
    public void getDetails(String recordId) {
        // Skipped silently when the model or view is missing; recordId is passed on unchecked.
        if (mIModel != null && mIView != null) {
            mIModel.getDetails(recordId)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<InformationDetailsBean>() {
                        @Override
                        protected void onStart() {
                        }

                        @Override
                        protected void onSuccess(InformationDetailsBean bean) throws Exception {
                            // The bean goes to the view whole; none of its fields are read here.
                            mIView.loadContentSuccess(bean);
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            mIView.loadContentFailed(message);
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
        }
    }

    @Override
    public void getInfoComment(int page, int limit, String baseTopic) {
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
                            // Unlike InformationCommentPresenter, this view gets the total record
                            // count instead of the refresh and load-more flags.
                            mIView.loadCommentSuccess(basePage.getResults(), basePage.getTotalRecord());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // The BaseObserver message is dropped, because loadCommentFailed takes
                            // no argument.
                            mIView.loadCommentFailed();
                        }

                        @Override
                        protected void onFinish() {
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
                            // The dialog shows at subscribe and closes in onError or onComplete,
                            // whichever RxJava calls.
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // isSuccess picks the branch, and both branches pass the server
                            // message through.
                            if (baseResponse.isSuccess()) {
                                mIView.optionNiceSuccess(baseResponse.getMessage());
                            } else {
                                mIView.optionNiceFailed(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIView.dismissLoadingDialog();
                            // Network or parse errors show a fixed toast rather than calling
                            // optionNiceFailed.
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
    public InformationDetailsContract.IInformationDetailsModel getModel() {
        // Builds a new model on each call; the model holds no state.
        return InformationDetailsModel.newInstance();
    }

    @Override
    public void onStart() {

    }
}
