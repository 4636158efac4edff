/*
 * Presenter for another user's follow list: getSubjectTypeByNumber takes the request from
 * OtherFollowModel and applies the scheduler transformer, then the view's bindToLife transformer.
 * A BaseObserver reports the outcome to the view. The loading dialog opens in onStart and closes
 * in onFinish, and the view gets either the page contents or a failure callback.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.OtherFollowContract;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OtherFollowModel;
import com.norbevan.zhixin.module.questionanswer.topscore.model.OthersBeen;

public class OtherFollowPresenter extends OtherFollowContract.IOtherFollowPresenter {
    public static OtherFollowPresenter newInstance() {
        return new OtherFollowPresenter();
    }

    @Override
    public void getSubjectTypeByNumber(String userId, String majorId, String pageSize) {

        // With no view or no model attached, the method returns before any request or dialog.
        if (mIView == null || mIModel == null) {
            return;
        }
        mIModel.getOtherFollow(userId,majorId,pageSize)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<OthersBeen>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<OthersBeen> basePage) throws Exception {
                        // Passes the page's result list plus its refresh and load-more flags
                        // unchanged; this presenter keeps no paging state of its own.
                        mIView.getSubjectTypeByNumberSuccess(basePage.getResults(),basePage.isRefresh(),basePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String msg) throws Exception {
                        // The base error handling runs first, then the view's failure callback
                        // runs; the message itself is not passed on.
                        super.onError(msg);
                        mIView.getSubjectTypeByNumberFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onStart() {


    }

    @Override
    public OtherFollowContract.IOtherFollowModel getModel() {
        return OtherFollowModel.newInstance();
    }
}
