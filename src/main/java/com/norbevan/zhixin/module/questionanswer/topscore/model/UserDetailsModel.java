/*
 * Model shared by UserDetailsPresent and UserDetailsFragmentPresent: it wraps QuestionAnswerApi
 * calls for another user's details, article list and follow toggle, and returns each Observable
 * without subscribing to it.
 */
package com.norbevan.zhixin.module.questionanswer.topscore.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.OtherUserArticleBean;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.questionanswer.topscore.contract.UserDetailsContract;

import io.reactivex.Observable;

import java.util.Map;

public class UserDetailsModel implements UserDetailsContract.IUserDetailsModel {
    public static UserDetailsModel getInstance() {
        return new UserDetailsModel();
    }

    @Override
    public Observable<BaseResponse<OtherUserDetailsBean>> getOtherUserDetails(String userId) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getOtherUserDetails(
                userId);
    }

    @Override
    public Observable<BaseResponse<BasePage<OtherUserArticleBean>>> getOtherUserArticalList(String userId, String majorId, String gradeId, String pageSize) {
        // Picks the API overload by gradeId. An empty string calls the three-argument form, which
        // takes no grade. Any other value calls the four-argument form, and that includes null,
        // because "".equals(null) is false. For example, gradeId "2" sends userId, majorId, "2"
        // and pageSize.
        if ("".equals(gradeId))//综合类型
            return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getOtherUserArticleList(userId,majorId,pageSize);
        else return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).getOtherUserArticleList(userId,majorId,gradeId,pageSize);
    }

    @Override
    public Observable<Map> followUser(String userId, String status) {
        return RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class).followUser(userId,status);
    }

}
