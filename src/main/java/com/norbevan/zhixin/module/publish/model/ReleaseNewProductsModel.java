/*
 * Network gateway for publishing a new product. getReleaseNewProducts loads the release parameters
 * from the same ReleaseApi.getRelease endpoint the purchase and service gateways use. uploadFiles
 * sends multipart parts to CommonApi and yields the raw Map response. newProductRelease submits
 * the product form. It holds no state; every call builds its API proxy through RetrofitFactory and
 * returns an observable that sends nothing until subscribed.
 */
package com.norbevan.zhixin.module.publish.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.ReleaseApi;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.module.publish.contract.ReleaseNewProductsContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ReleaseNewProductsModel implements ReleaseNewProductsContract.IReleaseNewProductsModel{
    public static ReleaseNewProductsModel newInstance(){
        return new ReleaseNewProductsModel();
    }

    @Override
    public Observable<BaseResponse<ReleaseParameterBeen>> getReleaseNewProducts() {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).getRelease();
    }

    @Override
    public   Observable<Map> uploadFiles(List<MultipartBody.Part> files) {
        return  RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(files);
    }

    /**
     * isNegotiable travels as an int and price as a string, both unchanged; brand and picture
     * follow in the argument order ReleaseApi.NewProductRelease takes.
     */
    @Override
    public Observable<BaseResponse> newProductRelease(String title,
                                                      String content,
                                                      String category,
                                                      String contact,
                                                      String phone,
                                                      String address, String province, String city, int isNegotiable, String price, String brand, String[] picture) {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).NewProductRelease( title,
                 content,
                 category,
                 contact,
                 phone,
                 address,
                 province,
                 city,
                 isNegotiable,
                 price,
                 brand,
                 picture);
    }
}
