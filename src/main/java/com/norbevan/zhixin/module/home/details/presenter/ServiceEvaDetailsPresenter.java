/*
 * Loads one page of service evaluations for the attached view. It requests the page from the
 * model, composes scheduling and the view's lifecycle binding, and unpacks the BasePage into a
 * result list plus refresh and load-more flags. Failures go through the base observer's error
 * handling before the view is told. A loading dialog brackets every request that gets past the
 * null check.
 */
package com.norbevan.zhixin.module.home.details.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.details.contract.ServiceEvaDetailsContract;
import com.norbevan.zhixin.module.home.details.model.ServiceEvaDetailsModel;

public class ServiceEvaDetailsPresenter extends ServiceEvaDetailsContract.IServiceEvaDetailsPresenter {
    public static ServiceEvaDetailsPresenter newInstance(){
        return new ServiceEvaDetailsPresenter();
    }

    @Override
    public void getServiceEvaDetails(String serviceId, String pageSize, String pageNum) {
        // The view is checked before the model; if either is null the page request is skipped and
        // no callback fires.
        if (mIView==null||mIModel==null){
            return;
        }
        mIModel.getServiceEvaDetails(serviceId,pageSize,pageNum).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BasePage<ShopDetailsEvaBeen>>() {
            @Override
            protected void onStart() {
                mIView.showLoadingDialog();
            }

            @Override
            protected void onSuccess(BasePage<ShopDetailsEvaBeen> shopDetailsEvaBeenBasePage) throws Exception {
                // The page is split into its results and two boolean flags, so the view receives
                // plain values rather than the BasePage itself.
                mIView.getServiceEvaDetailsSuccess(shopDetailsEvaBeenBasePage.getResults(),shopDetailsEvaBeenBasePage.isRefresh(),shopDetailsEvaBeenBasePage.isCanLoadMore());
            }

            @Override
            protected void onError(String errorMsg) throws Exception {
                // Unlike the other detail presenters, this one runs the base observer's own error
                // handling on errorMsg before notifying the view.
                super.onError(errorMsg);
                mIView.getServiceEvaDetailsFailed();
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
    public ServiceEvaDetailsContract.IServiceEvaDetailsModel getModel() {
        // A new model instance is returned on every call.
        return ServiceEvaDetailsModel.newInstance();
    }
}
