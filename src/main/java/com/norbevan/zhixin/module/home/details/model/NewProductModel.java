/*
 * Fetches new-product details for a goods id. It builds a HomeApi client from the shared
 * RetrofitFactory and returns the request as an Observable. The request is sent only when a caller
 * subscribes.
 */
package com.norbevan.zhixin.module.home.details.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.NewProductBeen;
import com.norbevan.zhixin.module.home.details.contract.NewProductContract;

import io.reactivex.Observable;

public class NewProductModel implements NewProductContract.INewProductModel {
    /**
     * Holds no state, so each call returns an independent instance.
     */
    public static NewProductModel newInstance(){
        return new NewProductModel();
    }

    @Override
    public Observable<BaseResponse<NewProductBeen>> getByNewProduct(String goodsId) {
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getNewProduct(goodsId);
    }
}
