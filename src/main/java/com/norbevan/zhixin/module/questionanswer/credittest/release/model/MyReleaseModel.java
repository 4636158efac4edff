/*
 * Builds the network calls for the user's own published posts: each method asks RetrofitFactory
 * for a QuestionAnswerApi and returns its Observable unsubscribed. Scheduling, lifecycle binding
 * and result handling are left to the presenter that subscribes.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.release.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.module.questionanswer.credittest.release.contract.MyReleaseContract;

import io.reactivex.Observable;

import java.util.Map;

//我的发布的Model
public class MyReleaseModel implements MyReleaseContract.IMyReleaseModel {
    /**
     * Holds no state, so every call returns a fresh, interchangeable instance.
     */
    public static MyReleaseModel newInstance() {
        return new MyReleaseModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<ReleaseFragmentData>>> myRelease(String type, String pageNum, String pageSize) {
        // The type and paging values go to the API as strings, unchanged.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getReleaseList(type,pageNum,pageSize);
    }

    @Override
    public Observable<Map> deleteArticle(String id) {
        // Returns a raw Map rather than a BaseResponse, so the caller must read the code entry
        // itself.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).delete(id);
    }
}
