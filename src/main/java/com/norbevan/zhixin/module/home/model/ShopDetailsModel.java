/*
 * Backs the shop details screen with three independent DetailsApi calls: the shop's own details,
 * its released items by page, and its evaluations by page. Each call creates its API proxy on
 * demand and nothing is cached between calls, so they can be requested in any order.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.DetailsApi;
import com.norbevan.zhixin.bean.NewShopDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.module.home.contract.ShopDetailsContract;

import io.reactivex.Observable;

public class ShopDetailsModel implements ShopDetailsContract.IShopDetailsModel {


    public static ShopDetailsModel newInstance(){

        return new ShopDetailsModel();
    }

    @Override
    public Observable<BaseResponse<NewShopDetailsBeen>> getShopDetails(String shopId) {
        // Returns a single NewShopDetailsBeen rather than a page, so there are no paging flags.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getShopDetails(shopId);
    }

    @Override
    public Observable<BaseResponse<BasePage<ShopReleaseListBeen>>> getShopReleaseList(String shopId,String pageNum,String pageSize,String type) {
        // Shares getShopReleaseList with ShopCommodityDetailsListModel; here the fourth argument
        // is named type.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getShopReleaseList(shopId,pageNum,pageSize,type);
    }

    @Override
    public Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getShopEvaList(String shopId,String pageNum,String pageSize) {
        // Same evaluation call as ShopEvaListModel.getShopEvaList, with the same three arguments.
        return RetrofitFactory.getInstance().createApi(DetailsApi.class).getShopEvaList(shopId,pageNum,pageSize);
    }
}
