/*
 * Fetches one page of the user's downloads. Each call builds the QuestionAnswerApi Retrofit
 * service through RetrofitFactory and returns its Observable without subscribing, so the request
 * only goes out once the presenter subscribes.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.mydownload.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.mydownload.contract.MyDownLoadContract;

import io.reactivex.Observable;

public class MyDownLoadModel implements MyDownLoadContract.MyDownLoadModel {

    /**
     * Holds no state, so each call returns a separate, interchangeable instance.
     */
    public static MyDownLoadModel newInstance(){
        return new MyDownLoadModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<MyDownLoadData>>> getMyDownLoad(String pageNo, String pageSize) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getMyDownLoad(pageNo,pageSize);
    }
}
