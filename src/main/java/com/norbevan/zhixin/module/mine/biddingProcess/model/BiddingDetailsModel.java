/*
 * Provides the requests for the bidder's view of a purchase posting. It loads the posting's
 * details, pages through the companies linked to it, and asks to create a cooperation on it. Each
 * call builds an OrderApi proxy through RetrofitFactory and hands back the Observable
 * unsubscribed.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingDetailsContract;

import io.reactivex.Observable;

public class BiddingDetailsModel implements BiddingDetailsContract.IBiddingDetailsModel {

    public static BiddingDetailsModel newInstance() {
        return new BiddingDetailsModel();
    }

    @Override
    public Observable<BaseResponse<BiddingDetailsBean>> getBiddingDetailsInfo(String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .getPurchaseInfo(id);
    }

    @Override
    public Observable<BaseResponse<BasePage<CooperationCompanyBean>>> selCooperationList(int page, int pageSize, String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .selCooperationList(page,pageSize,id);
    }

    @Override
    public Observable<BaseResponse> createCooperation(String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .createCooperation(id);
    }
}
