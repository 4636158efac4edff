/*
 * Pages through the cooperating companies for one posting id via OrderApi.selCooperationList. The
 * Observable is returned unsubscribed, with page and pageSize passed through unchanged.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.CooperationCompanyContract;

import io.reactivex.Observable;

public class CooperationCompanyModel implements CooperationCompanyContract.ICooperationCompanyModel {

    public static CooperationCompanyModel newInstance() {
        return new CooperationCompanyModel();
    }
    @Override
    public Observable<BaseResponse<BasePage<CooperationCompanyBean>>> selCooperationList(int page, int pageSize, String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .selCooperationList(page,pageSize,id);
    }
}
