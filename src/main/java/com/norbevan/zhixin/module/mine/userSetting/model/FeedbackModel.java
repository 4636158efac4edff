/*
 * Model for submitting feedback: uploadFiles sends multipart parts through CommonApi and
 * createFeedback posts the text, a contact detail and a list of file URLs through MineInfoApi.
 */
package com.norbevan.zhixin.module.mine.userSetting.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.CommonApi;
import com.norbevan.zhixin.api.MineInfoApi;
import com.norbevan.zhixin.module.mine.userSetting.contract.FeedbackContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class FeedbackModel implements FeedbackContract.IFeedbackModel{

    public static FeedbackModel newInstance() {
        return new FeedbackModel();
    }

    @Override
    public Observable<BaseResponse> createFeedback(String content, String contact, List<String> urls) {
        return RetrofitFactory.getInstance().createApi(MineInfoApi.class).createFeedback(content, contact, urls);
    }

    @Override
    public Observable<Map> uploadFiles(List<MultipartBody.Part> list) {
        return RetrofitFactory.getInstance().createApi(CommonApi.class).uploadFiles(list);
    }
}
