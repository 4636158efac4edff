/*
 * Supplies the paged list of cooperation companies for the all-businessman screen by forwarding
 * each request to HomeApi through the shared RetrofitFactory; it keeps no state, so every instance
 * behaves the same.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.home.contract.AllBusinessmanContract;

import io.reactivex.Observable;

public class AllBusinessmanModel implements AllBusinessmanContract.IAllBusinessmanModel {

    public static AllBusinessmanModel getInstance(){
        return new AllBusinessmanModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<CooperationCompanyBean>>> getAllBusinessList(int pageNum,int pageSize, String famousCom,String sortTip) {
        // The int page values become strings through + "", so pageNum 2 and pageSize 10 are sent
        // as "2" and "10".
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getAllBusinessList(pageNum + "", pageSize + "", famousCom,sortTip);
    }
}
