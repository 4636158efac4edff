/*
 * Fetches one page of subject types and passes its results, isRefresh and isCanLoadMore flags to
 * the view's success method, or calls the failure method on error. A loading dialog is shown on
 * start and dismissed on finish.
 */
package com.norbevan.zhixin.module.questionanswer.answergo.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.SubjectType;
import com.norbevan.zhixin.module.questionanswer.answergo.contract.AnswerGoContract;
import com.norbevan.zhixin.module.questionanswer.answergo.model.AnswerGoModel;

/**
 * 公共学基础试题模块的Presenter
 */
public class AnswerGoPresenter extends AnswerGoContract.IAnswerGoPresenter{

    public static AnswerGoPresenter newInstance(){
        return new AnswerGoPresenter();
    }

    @Override
    public void getSubjectTypeByNumber(int index, int pageNo, int pageSize) {
        // Nothing is requested while the view or model is missing, so neither result method is
        // called.
        if (mIView != null && mIModel != null){
            mIModel.getSubjectTypeByNumber(index, pageNo, pageSize)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<SubjectType>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<SubjectType> subjectTypeBasePage) throws Exception {
                            // The page object decides whether the view replaces or appends its
                            // list and whether load-more continues.
                            mIView.getSubjectTypeByNumberSuccess(subjectTypeBasePage.getResults(), subjectTypeBasePage.isRefresh(), subjectTypeBasePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            mIView.getSubjectTypeByNumberFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public AnswerGoContract.IAnswerGoModel getModel() {
        // Returns a new AnswerGoModel on each call.
        return AnswerGoModel.newInstance();
    }

    /**
     * No work is done when the presenter starts.
     */
    @Override
    public void onStart() {

    }

}
