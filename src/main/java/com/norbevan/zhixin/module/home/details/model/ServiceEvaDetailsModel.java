/*
 * Fetches one page of evaluations for a service. The id and the paging values are passed to
 * HomeApi through the shared RetrofitFactory, and the result comes back as an Observable wrapping
 * a BasePage of ShopDetailsEvaBeen.
 */
package com.norbevan.zhixin.module.home.details.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.details.contract.ServiceEvaDetailsContract;

import io.reactivex.Observable;

public class ServiceEvaDetailsModel implements ServiceEvaDetailsContract.IServiceEvaDetailsModel {
    public static ServiceEvaDetailsModel newInstance(){
        return new ServiceEvaDetailsModel();
    }
    @Override
    public Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getServiceEvaDetails(String serviceId, String pageSize, String pageNum) {
        // pageSize and pageNum are strings passed through unchanged and in this order, so any
        // number parsing or validation happens outside this class.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getServiceEvaDetails(serviceId, pageSize, pageNum);
    }
}
