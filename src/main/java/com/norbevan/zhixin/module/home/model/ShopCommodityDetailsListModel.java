/*
 * Loads a shop's released commodities page by page, filtered by a category id, through DetailsApi
 * rather than HomeApi.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.module.home.contract.ShopCommodityDetailsListContract;

import io.reactivex.Observable;

public class ShopCommodityDetailsListModel implements ShopCommodityDetailsListContract.IShopCommodityDetailsListModel {


    public static ShopCommodityDetailsListModel newInstance(){

        return new ShopCommodityDetailsListModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<ShopReleaseListBeen>>> getShopCommodityDetailsList(String shoId,String pageNum,String pageSize,String catId) {
        // catId fills the same DetailsApi.getShopReleaseList slot that ShopDetailsModel fills with
        // its type argument, so both screens use one call; all four strings pass unchanged.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getShopReleaseList(shoId,pageNum,pageSize,catId);
    }
}
