/*
 * Model for the paged order list of the current user. It picks between the two getMyOrder
 * overloads from the tab id.
 */
package com.norbevan.zhixin.module.mine.planningProcess.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.OrderApi;
import com.norbevan.zhixin.bean.WinBidOrderBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.OrderPageContract;

import io.reactivex.Observable;

public class OrderPageModel implements OrderPageContract.IOrderPageModel {
    public static OrderPageModel newInstance() {
        return new OrderPageModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<WinBidOrderBean>>> getOrderList(int pageNo, int pageSize, String tabId) {
        // Tab "0" calls the overload without a tab filter, and any other id is sent as a filter. A
        // null tabId would throw a NullPointerException here.
        if (tabId.equals("0")) {
            return RetrofitFactory.getInstance().createApi(OrderApi.class).getMyOrder(pageNo,pageSize);
        }else{
            return RetrofitFactory.getInstance().createApi(OrderApi.class).getMyOrder(pageNo,pageSize,tabId);
        }
    }
}
