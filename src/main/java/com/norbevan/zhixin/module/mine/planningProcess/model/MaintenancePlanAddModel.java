/*
 * Model for adding a maintenance plan. It sends the form fields unchanged to the insertServiceInfo
 * call of the order API and returns the request as an Observable for the presenter to subscribe
 * to.
 */
package com.norbevan.zhixin.module.mine.planningProcess.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanAddContract;

import io.reactivex.Observable;

public class MaintenancePlanAddModel implements MaintenancePlanAddContract.IMaintenancePlanAddModel{
    public static MaintenancePlanAddModel newInstance() {
        return new MaintenancePlanAddModel();
    }

    @Override
    public Observable<BaseResponse> insertServiceInfo(int orderNo, String title, String contactTel, String contactName, String province, String contactAddress, String orderTimeFrom, String orderTimeTo, String orderDetail) {
        // A fresh API proxy is obtained from the shared Retrofit factory on every call.
        return RetrofitFactory.getInstance().createApi(OrderApi.class).insertServiceInfo(orderNo,title,contactTel,contactName,province,contactAddress,orderTimeFrom,orderTimeTo,orderDetail);
    }
}
