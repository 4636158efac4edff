/*
 * Form-posted Retrofit calls behind the detail screens: loading an article, question or answer,
 * liking, rewarding, counting views and downloads, and loading an external company's profile,
 * reviews and releases. Each @Field becomes one key-value pair in the POST body. Retrofit drops
 * any pair whose value is null, so passing null leaves that key out instead of sending an empty
 * value.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.AnsProblemBeen;
import com.norbevan.zhixin.bean.AnswerDetailsBeen;
import com.norbevan.zhixin.bean.ArticleDetailsBeen;
import com.norbevan.zhixin.bean.NewShopDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * setNice, rewardUser, seeAll and download decode their replies into a raw Map, so callers read
 * result keys by name; the detail and list calls decode into typed BaseResponse wrappers.
 */
public interface DetailsApi {

    /**
     * 获取文章详情,问题,答案
     */
    @FormUrlEncoded
    @POST("api/article/getArticleInfo.do")
    Observable<BaseResponse<ArticleDetailsBeen>> getArticleDetails(@Field("id") String id);
    /**
     * Same path and same single id field as getArticleDetails; only the bean the reply is decoded
     * into differs, so the caller picks the shape by the method it calls, not by anything it
     * sends.
     */
    @FormUrlEncoded
    @POST("api/article/getArticleInfo.do")
    Observable<BaseResponse<AnswerDetailsBeen>> getAnswerDetails(@Field("id") String id);
    /**
     * A third decoding of that same reply, as AnsProblemBeen; the request body matches the two
     * calls above.
     */
    @FormUrlEncoded
    @POST("api/article/getArticleInfo.do")
    Observable<BaseResponse<AnsProblemBeen>> getAnsProblem(@Field("id") String id);

    /**
     * 设置点赞
     */
    @FormUrlEncoded
    @POST("api/nice/userNice.do")
    Observable<Map> setNice(@Field("sourceId") String sourceId,@Field("index") String index,@Field("isNice")String isNice);

    /**
     * 用户打赏
     */
    @FormUrlEncoded
    @POST("api/reward/userReward.do")
    Observable<Map> rewardUser(@Field("sourceId") String sourceId,@Field("number")String number);

    /**
     * 浏览量增加
     */
    @FormUrlEncoded
    @POST("api/look/lookArticle.do")
    Observable<Map> seeAll(@Field("articleId") String articleId);

    /**
     * 收藏下载
     */
    @FormUrlEncoded
    @POST("api/download/downloadArticle.do")
    Observable<Map> download(@Field("articleId") String articleId);
    /**
     * 获取外联企业信息
     */
    @FormUrlEncoded
    @POST("api/externalcompany/getExternalCompanyInfo.do")
    Observable<BaseResponse<NewShopDetailsBeen>> getShopDetails(@Field("id") String id);

    /**
     * 获取外联企业评价列表
     */
    @FormUrlEncoded
    @POST("api/score/getByShopList.do")
    Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getShopEvaList(@Field("pageNo") String pageNo,@Field("pageSize")String pageSize ,@Field("id")String id);

    /**
     * Paged like getShopEvaList, whose path HomeApi.getServiceEvaDetails also uses with the same
     * three fields; this call adds a fourth field, userType, which is passed through as a string.
     */
    @FormUrlEncoded
    @POST("api/externalcompany/getReleaseList.do")
    Observable<BaseResponse<BasePage<ShopReleaseListBeen>>> getShopReleaseList(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize,@Field("id") String id,@Field("userType") String userType);
}
