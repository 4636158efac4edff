/*
 * Serves the follow screen by building the QuestionAnswerApi service from the shared
 * RetrofitFactory on every call. It returns the request Observable unchanged for the presenter to
 * transform and subscribe to.
 */
package com.norbevan.zhixin.module.questionanswer.credittest.follow.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.FollowListUser;
import com.norbevan.zhixin.module.questionanswer.credittest.follow.contract.FollowContract;

import io.reactivex.Observable;

import java.util.Map;

public class FollowModel implements FollowContract.IFollowModel {

    public static FollowModel newInstance(){
        return new FollowModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<FollowListUser>>> follow(String uid, String page) {
        // uid and page are forwarded as given, with no checks for null or range.
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class)
                .getFollowList(uid,page);
    }

    @Override
    public Observable<Map> followUser(String uid, String follow) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class)
                .followUser(uid,follow);
    }
}
