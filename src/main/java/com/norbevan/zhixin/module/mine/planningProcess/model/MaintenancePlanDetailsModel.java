/*
 * Network model for the maintenance plan details screen. It loads one plan by order id, updates
 * its status with a reason, uploads files and submits a star rating. Each method only builds an
 * Observable from the order or common API, and the presenter subscribes to it.
 */
package com.norbevan.zhixin.module.mine.planningProcess.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.MaintenancePlanDetailsBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanDetailsContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MaintenancePlanDetailsModel implements MaintenancePlanDetailsContract.IMaintenancePlanDetailsModel{
    public static MaintenancePlanDetailsModel newInstance() {
        return new MaintenancePlanDetailsModel();
    }

    @Override
    public Observable<BaseResponse<MaintenancePlanDetailsBean>> getDetails(String orderId) {
        // Fetches one plan's details for the given order id.
        return RetrofitFactory.getInstance().createApi(OrderApi.class).selServiceInfo(orderId);
    }

    @Override
    public Observable<BaseResponse> updateServiceMain(String orderId, int maintenPlanStatus, String reason) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class).updateServiceMain(orderId,maintenPlanStatus,reason);
    }

    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> file) {
        // Uses the common API rather than the order API, and its reply is a raw Map instead of a
        // BaseResponse.
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(file);
    }

    @Override
    public Observable<BaseResponse> insertScore(int orderStar, String start, String end, String mainId, int status) {
        // Passes the star count, the two times, the plan id and a status to the order API's
        // insertScore call.
        return RetrofitFactory.getInstance().createApi(OrderApi.class).insertScore(orderStar,start,end,mainId,status);
    }
}
