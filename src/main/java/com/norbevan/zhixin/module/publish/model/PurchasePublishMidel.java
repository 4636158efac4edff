/*
 * Network gateway for publishing a purchase request, used by PurchasePublishPresenter.
 * getPurchaseProducts loads the form's release parameters from ReleaseApi.getRelease. uploadFiles
 * posts multipart parts to CommonApi and returns the raw response as a Map. PurchaseRelease
 * submits the form fields. The class keeps no state and builds its API proxy through
 * RetrofitFactory on every call, so each method stands alone; nothing is sent until the returned
 * observable is subscribed.
 */
package com.norbevan.zhixin.module.publish.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.ReleaseApi;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.module.publish.contract.PurchasePublishContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class PurchasePublishMidel implements PurchasePublishContract.IPurchaseProductsModel {
    public static PurchasePublishMidel newInstance(){
        return new PurchasePublishMidel();
    }

    @Override
    public Observable<BaseResponse<ReleaseParameterBeen>> getPurchaseProducts() {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).getRelease();
    }

    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> files) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(files);
    }

    /**
     * No field is checked here: every value, including the picture array and the price bounds,
     * goes to ReleaseApi in the same order it arrives.
     */
    @Override
    public Observable<BaseResponse> PurchaseRelease(String title,
                                                    String content,
                                                    String category,
                                                    String contact,
                                                    String phone,
                                                    String address,
                                                    String province,
                                                    String city,
                                                    String[] picture,
                                                    String email,
                                                    String minPrice,
                                                    String maxPrice) {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).PurchaseRelease(
                title,
                content,
                category,
                contact,
                phone,
                address,
                province,
                city,
                picture,
                email,
                minPrice,
                maxPrice);
    }
}
