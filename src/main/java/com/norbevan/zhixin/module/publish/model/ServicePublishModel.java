/*
 * Network gateway for publishing a service offer. It loads release parameters via
 * ReleaseApi.getRelease, uploads multipart parts to CommonApi and returns the raw Map, and posts
 * the service form through ReleaseApi.ServicePublish. No state is kept; each method creates its
 * API per call and returns an unsubscribed observable.
 */
package com.norbevan.zhixin.module.publish.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.ReleaseApi;
import com.norbevan.zhixin.bean.ReleaseParameterBeen;
import com.norbevan.zhixin.module.publish.contract.ServicePublishContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ServicePublishModel implements ServicePublishContract.IServiceProductsModel{
    public static ServicePublishModel newInstance(){
        return new ServicePublishModel();
    }

    @Override
    public Observable<BaseResponse<ReleaseParameterBeen>> getServiceProducts(){
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).getRelease();
    }

    @Override
    public  Observable<Map> uploadFiles(List<MultipartBody.Part> files) {
        return  RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(files);
    }

    /**
     * Here type is a String and comes first in the argument list, whereas the list endpoints in
     * this module take an int type.
     */
    @Override
    public Observable<BaseResponse> ServiceRelease(String type, String title, String content, String area, String contact, String[] picture) {
        return RetrofitFactory.getInstance().createApi(ReleaseApi.class).ServicePublish(type, title, content, area, contact, picture);
    }
}
