/*
 * Loads a page of answer results for the view. myAnswer asks the model for the page, applies
 * RxScheduler's thread transform and the view's bindToLife, then subscribes with a BaseObserver
 * whose callbacks show and hide a loading dialog and report success or failure to the view. mIView
 * and mIModel come from the base presenter, and getModel returns a new MyAnswerModel each time it
 * is called.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.answer.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.contract.MyAnswerContract;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.AnswerFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.answer.model.MyAnswerModel;

public class MyAnswerPresenter extends MyAnswerContract.IMyAnswerPresenter {

    public static MyAnswerPresenter newInstance(){
        return new MyAnswerPresenter();
    }

    /**
     * Nothing is loaded here; a request starts only when myAnswer is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void myAnswer(String pageNum,String pageSize) {
        // Both the view and the model must be attached; otherwise the call is dropped and none of
        // the callbacks below run.
        if (mIView != null && mIModel != null){
            mIModel.myAnswer(pageNum , pageSize)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<AnswerFragmentData.ResultsBean>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<AnswerFragmentData.ResultsBean> data) throws Exception {
                            // Forwards the page's results list together with its refresh and
                            // can-load-more flags, untouched.
                            mIView.myAnswerSuccess(data.getResults() , data.isRefresh() , data.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // The base error handling receives the message first; the view is then
                            // told only that loading failed, not why.
                            super.onError(message);
                            mIView.myAnswerFailed();
                        }

                        @Override
                        protected void onFinish() {
                            // Hides the dialog shown in onStart.
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public MyAnswerContract.IMyAnswerModel getModel() {
        return MyAnswerModel.newInstance();
    }
}
