/*
 * Declares two Retrofit endpoints that return RxJava Observables. getStartPage fetches the
 * start-page list by GET, with condition appended as a URL query parameter. myRelease posts a page
 * of the user's releases as form fields.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.MyRelease;
import com.norbevan.zhixin.bean.StartPage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations and resolves each path against its
 * base URL; returning Observable needs an RxJava 2 call adapter on that Retrofit instance.
 */
public interface PublishApi {

    /**
     * 首页引导页
     *
     * @return StartPage
     */
    @GET("api/banner/getStartPage.do")
    Observable<BaseResponse<List<StartPage>>> getStartPage(@Query("condition") final int condition);

    /**
     * 我的发布页
     *
     * @return MyRelease
     */
    @POST("api/purchase/myRelease.do")
    @FormUrlEncoded
    Observable<BaseResponse<BasePage<MyRelease>>> myRelease(@Field("pageNo") final int pageNo,
                                                            @Field("pageSize") final int pageSize,
                                                            @Field("index") final int index);

}
