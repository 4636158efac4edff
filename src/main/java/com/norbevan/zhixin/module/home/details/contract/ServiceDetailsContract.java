/*
 * Defines the service-details model, view and presenter. The model returns an Observable of the
 * service wrapped in BaseResponse, and the presenter's getServiceDetails answers through the
 * view's success or failed callback.
 */
package com.norbevan.zhixin.module.home.details.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;

import io.reactivex.Observable;

/**
 * Contract for the service details screen.
 */
public interface ServiceDetailsContract {

    interface IServiceDetailsModel extends IBaseModel {
        Observable<BaseResponse<ServiceDetailsBeen>> getServiceDetails(String serviceId);
    }

    interface IServiceDetailsView extends IBaseView {
        /**
         * ServiceDetailsActivity stores the service here and uses its provider id for a follow-up
         * review request.
         */
        void getServiceDetailsSuccess(ServiceDetailsBeen serviceDetailsBeen);

        void getServiceDetailsFailed();
    }

    abstract class IServiceDetailsPresenter extends BasePresenter<IServiceDetailsModel, IServiceDetailsView> {
        public abstract void getServiceDetails(String serviceId);
    }
}
