/*
 * Model for editing the user's shop details: getMyShopInfo loads the current ShopDetailsBean,
 * uploadFiles sends multipart parts through CommonApi, and updateExternalCompany saves the edited
 * fields through ShopApi.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.ShopApi;
import com.norbevan.zhixin.bean.ShopDetailsBean;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterShopInfoContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class AlterShopInfoModel implements AlterShopInfoContract.IAlterShopInfoModel {

    public static AlterShopInfoModel newInstance() {
        return new AlterShopInfoModel();
    }

    @Override
    public Observable<BaseResponse> updateExternalCompany(String name, String contactPhone, String address, String attachments, String companyIntroduction) {
        return RetrofitFactory.getInstance().createApi(ShopApi.class).updateExternalCompany(name, contactPhone, address, attachments, companyIntroduction);
    }

    @Override
    public Observable<BaseResponse<ShopDetailsBean>> getMyShopInfo() {
        return RetrofitFactory.getInstance().createApi(ShopApi.class).getMyShopInfo();
    }

    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> list) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(list);
    }
}
