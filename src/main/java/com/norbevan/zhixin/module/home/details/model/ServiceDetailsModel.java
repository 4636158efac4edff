/*
 * Fetches the details of one service by id. It builds a HomeApi client through the shared
 * RetrofitFactory and hands back the request as an Observable for the presenter to schedule and
 * subscribe to.
 */
package com.norbevan.zhixin.module.home.details.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.ServiceDetailsBeen;
import com.norbevan.zhixin.module.home.details.contract.ServiceDetailsContract;

import io.reactivex.Observable;

public class ServiceDetailsModel implements ServiceDetailsContract.IServiceDetailsModel {
    public static ServiceDetailsModel newInstance(){
        return new ServiceDetailsModel();
    }

    @Override
    public Observable<BaseResponse<ServiceDetailsBeen>> getServiceDetails(String serviceId) {
        // A new API client is requested on every call, so nothing is cached between calls.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getServiceDetails(serviceId);
    }
}
