/*
 * Loads one page of the points or credit flow for the list fragments. getModel supplies a
 * CreditModel, and getSubjectTypeByNumber passes its four arguments to it unchanged. It then
 * subscribes on RxScheduler's threads through the view's bindToLife transformer. The BaseObserver
 * hooks show a loading dialog and hand back the page's rows together with its refresh and
 * load-more flags, or report a failure, and then close the dialog.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.credit.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.contract.CreditContract;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.credit.model.CreditModel;

/**
 * 学分/积分明细列表的Presenter，学分和积分的全部、获取、使用页共用。
 */
public class CreditPresenter extends CreditContract.ICreditPresenter {

    public static CreditPresenter newInstance() {
        return new CreditPresenter();
    }

    /**
     * Nothing loads at start; every page, including the first, comes from a getSubjectTypeByNumber
     * call.
     */
    @Override
    public void onStart() {

    }

    /**
     * entryExit is boxed so that null can reach the API for the unfiltered list; the int arguments
     * are passed on without checks.
     */
    @Override
    public void getSubjectTypeByNumber(int indexs, int pageNo, int pageSize, Integer entryExit) {
        // Requests are dropped silently when the view or model is not attached.
        if (mIView != null && mIModel != null) {
            mIModel.getSubjectTypeByNumber(indexs, pageNo, pageSize, entryExit)
                    .compose(RxScheduler.<BaseResponse<BasePage<CreditFragmentData>>>rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<BasePage<CreditFragmentData>>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<CreditFragmentData>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<CreditFragmentData> data) throws Exception {
                            // The page's refresh flag picks replace or append, and its load-more
                            // flag decides whether paging continues.
                            mIView.getSubjectTypeByNumberSuccess(data.getResults(), data.isRefresh(), data.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            // BaseObserver's own error handling runs first, then the view gets the
                            // failure callback without the message.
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
    public CreditContract.ICreditModel getModel() {
        // Returns a new CreditModel on each call.
        return CreditModel.newInstance();
    }
}
