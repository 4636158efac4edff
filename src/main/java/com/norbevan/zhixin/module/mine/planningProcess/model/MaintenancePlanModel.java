/*
 * Model for the maintenance plan list. It requests one page of plans filtered by a plan status
 * code and returns the paged reply as an Observable.
 */
package com.norbevan.zhixin.module.mine.planningProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.MaintenancePlanBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanContract;

import io.reactivex.Observable;

public class MaintenancePlanModel implements MaintenancePlanContract.IMaintenancePlanModel {
    public static MaintenancePlanModel newInstance() {
        return new MaintenancePlanModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<MaintenancePlanBean>>> getProjectList(int pageNo, int pageSize, int maintenPlanStatus) {
        // pageNo, pageSize and the status code are passed straight to getServiceInfoList.
        return RetrofitFactory.getInstance().createApi(OrderApi.class).getServiceInfoList(pageNo,pageSize,maintenPlanStatus);
    }
}
