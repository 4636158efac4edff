/*
 * Loads a service's details for the attached view. The model's Observable passes through the
 * scheduler transform and the view's lifecycle binding before subscription. Each outcome is
 * forwarded to the view, with a loading dialog shown at start and dismissed at finish. It requires
 * the inherited mIModel and mIView to be non-null, or nothing happens.
 */
package com.norbevan.zhixin.module.home.details.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.module.home.details.contract.ServiceDetailsContract;
import com.norbevan.zhixin.module.home.details.model.ServiceDetailsModel;

public class ServiceDetailsPresenter extends ServiceDetailsContract.IServiceDetailsPresenter {
    public static ServiceDetailsPresenter newInstance(){
        return new ServiceDetailsPresenter();
    }

    @Override
    public void getServiceDetails(String serviceId) {
        // When either reference is missing, the method returns without touching the view, so
        // callers get no failure callback.
        if (mIModel==null||mIView==null){
            return;
        }
        mIModel.getServiceDetails(serviceId).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<ServiceDetailsBeen>() {
            @Override
            protected void onStart() {
                mIView.showLoadingDialog();
            }

            @Override
            protected void onSuccess(ServiceDetailsBeen serviceDetailsBeen) throws Exception {
                mIView.getServiceDetailsSuccess(serviceDetailsBeen);
            }

            @Override
            protected void onError(String errorMsg) throws Exception {
                // The error text is dropped; the view only learns that the request failed.
                mIView.getServiceDetailsFailed();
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
    public ServiceDetailsContract.IServiceDetailsModel getModel() {
        // Each call creates a new ServiceDetailsModel.
        return ServiceDetailsModel.newInstance();
    }
}
