/*
 * Loads the publish screen's start-page list for a given type and hands it to the view.
 * getStartPage runs the model's request on RxScheduler's schedulers, binds it to the view's
 * lifecycle, and shows a loading dialog until the request finishes. It passes either the list or a
 * failure callback to the view. getModel returns a fresh PublishModel.
 */
package com.norbevan.zhixin.module.publish.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.StartPage;
import com.norbevan.zhixin.module.publish.contract.PublishContract;
import com.norbevan.zhixin.module.publish.model.PublishModel;

import java.util.List;

public class PublishPresenter extends PublishContract.IPublishPresenter {
    public static PublishPresenter newInstance(){
        return new PublishPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getStartPage(int type) {
        // A missing view or model makes the call a silent no-op, with no request and no dialog.
        if (mIView == null  || mIModel == null) return;
        mIModel.getStartPage(type)
                .compose(RxScheduler.<List<StartPage>>rxSchedulerTransform())
                .compose(mIView.<List<StartPage>>bindToLife())
                .subscribe(new BaseObserver<List<StartPage>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(List<StartPage> startPageList) throws Exception {
                        mIView.getStartPageSuccess(startPageList);
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // BaseObserver's handling of the message runs before the view's failure
                        // callback.
                        super.onError(errorMsg);
                        mIView.getStartPageFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public PublishContract.IPublishModel getModel() {
        return PublishModel.newInstance();
    }
}
