/*
 * Loads one page of the user's published items and hands it to the view. myRelease runs the
 * model's request on the schedulers from RxScheduler and binds it to the view's lifecycle. It maps
 * BaseObserver's callbacks onto the view: a loading dialog on start, results on success, a failure
 * callback on error, and dismissal on finish. getModel returns a fresh MyPublishModel.
 */
package com.norbevan.zhixin.module.publish.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.MyRelease;
import com.norbevan.zhixin.module.publish.contract.MyPublishContract;
import com.norbevan.zhixin.module.publish.model.MyPublishModel;

public class MyPublishPresenter extends MyPublishContract.IMyPublishPresenter {

    public static MyPublishPresenter newInstance(){
        return new MyPublishPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void myRelease(int pageNum, int pageSize, int type) {
        // Returns without sending anything when the view or model is not attached, so a call made
        // outside attachment is dropped silently.
        if (mIView == null  || mIModel == null) return;
        mIModel.myRelease(pageNum,pageSize,type)
                .compose(RxScheduler.<BasePage<MyRelease>>rxSchedulerTransform())
                .compose(mIView.<BasePage<MyRelease>>bindToLife())
                .subscribe(new BaseObserver<BasePage<MyRelease>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<MyRelease> basePage) throws Exception {
                        // The refresh and can-load-more flags come from the page object itself and
                        // are not derived here from pageNum.
                        mIView.showMyReleaseSuccess(basePage.getResults(),basePage.isRefresh(),basePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // BaseObserver's own handling of errorMsg runs first, and only then is the
                        // view told the load failed.
                        super.onError(errorMsg);
                        mIView.showMyReleaseFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public MyPublishContract.IMyPublishModel getModel() {
        return MyPublishModel.newInstance();
    }
}
