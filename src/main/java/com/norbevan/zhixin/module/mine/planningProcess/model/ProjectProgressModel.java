/*
 * Model that ProjectProgressPageItemFragment's presenter uses to fetch progress-of-work pages. The
 * tab id chooses between an unfiltered and a filtered request.
 */
package com.norbevan.zhixin.module.mine.planningProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.ProjectProgressBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.ProjectProgressContract;

import io.reactivex.Observable;

public class ProjectProgressModel implements ProjectProgressContract.IProjectProgressModel {
    public static ProjectProgressModel newInstance() {
        return new ProjectProgressModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<ProjectProgressBean>>> getOrderList(int pageNo, int pageSize, String tabId) {
        // Tab "-1" calls the unfiltered getProgressOfWork, and any other tab id is passed as a
        // filter. A null tab id would throw a NullPointerException here.
        if (tabId.equals("-1")) {
            return RetrofitFactory.getInstance().createApi(OrderApi.class).getProgressOfWork(pageNo,pageSize);
        }else{
            return RetrofitFactory.getInstance().createApi(OrderApi.class).getProgressOfWork(pageNo,pageSize,tabId);
        }
    }
}
