/*
 * Fetches a shop's evaluations one page at a time from DetailsApi for the evaluation list screen,
 * with no state of its own.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.contract.ShopEvaListContract;

import io.reactivex.Observable;

public class ShopEvaListModel implements ShopEvaListContract.IShopEvaListModel {

    public static ShopEvaListModel newInstance(){


        return new ShopEvaListModel();

    }
    @Override
    public Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getShopEvaList(String shoId,String pageNum,String pageSize) {
        // Same call as ShopDetailsModel.getShopEvaList; the three strings, shoId included, are
        // forwarded unchanged.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getShopEvaList(shoId,pageNum,pageSize);
    }
}
