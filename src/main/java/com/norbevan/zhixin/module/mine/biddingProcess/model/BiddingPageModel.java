/*
 * Fetches one page of the user's cooperation records from OrderApi, filtered by state unless the
 * state is "0". The Observable is returned for the caller to subscribe.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.BiddingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingPageContract;

import io.reactivex.Observable;

public class BiddingPageModel implements BiddingPageContract.IBiddingPageModel {

    public static BiddingPageModel newInstance() {
        return new BiddingPageModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<BiddingBean>>> getBiddingList(int page, int pageSize, String states) {
        // "0" calls the overload with no state argument; a null states would throw here.
        if (states.equals("0")){
            return RetrofitFactory.getInstance().createApi(OrderApi.class)
                    .getMyCooperation(page, pageSize);
        }else {
            return RetrofitFactory.getInstance().createApi(OrderApi.class)
                    .getMyCooperation(page, pageSize,states);
        }
    }
}
