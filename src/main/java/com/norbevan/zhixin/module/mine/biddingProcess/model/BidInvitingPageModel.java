/*
 * Fetches one page of the user's own bid invitations from OrderApi, optionally filtered by state.
 * The returned Observable is not subscribed here.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.BidInvitingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingPageContract;

import io.reactivex.Observable;

public class BidInvitingPageModel implements BidInvitingPageContract.IBidInvitingPageModel {

    public static BidInvitingPageModel newInstance() {
        return new BidInvitingPageModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<BidInvitingBean>>> getBidInvitingList(int page, int pageSize, String states) {
        // The value "0" picks the overload with no state filter, while any other value is sent as
        // the filter. states must not be null, since equals is called on it.
        if (states.equals("0")){
            return RetrofitFactory.getInstance().createApi(OrderApi.class)
                    .getMyBidInviting(page, pageSize);
        }else {
            return RetrofitFactory.getInstance().createApi(OrderApi.class)
                    .getMyBidInviting(page, pageSize,states);
        }

    }

}
