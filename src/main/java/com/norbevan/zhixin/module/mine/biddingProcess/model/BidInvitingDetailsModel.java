/*
 * Provides the requests behind the detail view of a purchase the user has put out for bids. It
 * covers fetching the posting, paging through the companies tied to it, deleting it and ending it.
 * Every method builds an OrderApi proxy from RetrofitFactory and returns its Observable
 * unsubscribed. The subscriber decides when the request actually runs and how results are handled.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingDetailsContract;

import io.reactivex.Observable;

public class BidInvitingDetailsModel implements BidInvitingDetailsContract.IBidInvitingDetailsModel {

    public static BidInvitingDetailsModel newInstance() {
        return new BidInvitingDetailsModel();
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
    public Observable<BaseResponse> delPur(String id) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .delPur(id);
    }

    @Override
    public Observable<BaseResponse> endPur(String id, String ext2) {
        return RetrofitFactory.getInstance().createApi(OrderApi.class)
                .endPur(id,ext2);
    }
}
