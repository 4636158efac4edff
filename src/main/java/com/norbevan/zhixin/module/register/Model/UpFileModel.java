/*
 * Model for file upload: it takes multipart parts the presenter has already built and sends them
 * in one request through the common API. It returns the Observable<Map> unchanged and passes an
 * empty list on as is.
 */
package com.norbevan.zhixin.module.register.Model;

import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.module.register.contract.UpFileContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 上传文件
 */
public class UpFileModel implements UpFileContract.IUpFileModel {

    public static UpFileModel newInstance(){
        return new UpFileModel();
    }
    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> files) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(files);
    }
}
