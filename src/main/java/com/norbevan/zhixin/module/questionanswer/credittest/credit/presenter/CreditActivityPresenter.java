/*
 * Runs the score-summary request for the credit and points screens. getModel supplies a
 * CreditActivityModel, and getSubjectTypeByNumber subscribes to its Observable on RxScheduler's
 * threads through the view's bindToLife transformer. The BaseObserver hooks then drive the view: a
 * loading dialog at start, the list or a failure callback, and the dialog dismissed at finish.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditActivityContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditActivityModel;

import java.util.List;

/**
 * 我的学分/我的积分页面的Presenter：查询用户的年度、月度分数。
 */
public class CreditActivityPresenter extends CreditActivityContract.ICreditPresenter {

    public static CreditActivityPresenter newInstance() {
        return new CreditActivityPresenter();
    }

    /**
     * Nothing is loaded here; a request is made only when the screen calls getSubjectTypeByNumber.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getSubjectTypeByNumber(int choice) {
        // With no view or model attached the request is dropped with no callback at all, so
        // neither the dialog nor the failure path runs.
        if (mIView != null && mIModel != null) {
            mIModel.getSubjectTypeByNumber(choice)
                    .compose(RxScheduler.<BaseResponse<List<CreditActivityData>>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<List<CreditActivityData>>>bindToLife())
                    .subscribe(new BaseObserver<List<CreditActivityData>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(List<CreditActivityData> list) throws Exception {
                            mIView.getSubjectTypeByNumberSuccess(list);
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            // BaseObserver's own error handling runs before the view is told, so
                            // the screen only has to update its own state.
                            super.onError(errorMsg);
                            mIView.getSubjectTypeByNumberFailed();
                        }

                        @Override
                        protected void onFinish() {
                            // Closes the dialog opened in onStart.
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public CreditActivityContract.ICreditModel getModel() {
        // Returns a new CreditActivityModel on each call.
        return CreditActivityModel.newInstance();
    }
}
