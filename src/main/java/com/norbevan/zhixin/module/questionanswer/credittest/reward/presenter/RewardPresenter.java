/*
 * Loads one page of reward entries: reward asks the model for the page, routes the Observable
 * through the shared RxScheduler transformer and the view's bindToLife transformer, then reports
 * back through the view. The view's loading dialog is shown when the observer starts and dismissed
 * when it finishes, with either the results or a failure callback in between.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.reward.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.contract.RewardContract;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardFragmentData;
import com.norbevan.zhixin.module.questionanswer.credittest.reward.model.RewardModel;

public class RewardPresenter extends RewardContract.IRewardPresenter {

    public static RewardPresenter newInstance() {
        return new RewardPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void reward(String label, String current_page, String page_size) {
        // Without both a view and a model the request is skipped entirely and no view callback
        // fires, not even the loading dialog.
        if (mIView != null && mIModel != null) {
            mIModel.reward(label,current_page,page_size)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.<BaseResponse<BasePage<RewardFragmentData>>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<RewardFragmentData>>() {

                               @Override
                               protected void onStart() {
                                   mIView.showLoadingDialog();
                           }

                               @Override
                               protected void onSuccess(BasePage<RewardFragmentData> data) throws Exception {
                               // The page's refresh and can-load-more flags are handed to the view
                               // along with the results, so it receives the paging state of this
                               // page.
                               mIView.rewardSuccess(data.getResults(), data.isRefresh(), data.isCanLoadMore());
                           }

                               @Override
                               protected void onError(String errorMsg) throws Exception {
                               // super.onError runs first, then the view is told the load failed.
                               super.onError(errorMsg);
                                   mIView.rewardFailed();
                           }

                               @Override
                               protected void onFinish() {
                               mIView.dismissLoadingDialog();
                           }
                           });
        }
    }

    @Override
    public RewardContract.IRewardModel getModel() {
        // Each call creates a new RewardModel.
        return RewardModel.newInstance();
    }
}
