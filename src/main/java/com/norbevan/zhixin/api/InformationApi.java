/*
 * Retrofit calls for the news section: paged article lists and search, article details, likes,
 * comments and the category list. The int paging, sourceType and index parameters are primitives,
 * so they are always posted; the String ids, content and title are left out of the form when null.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.bean.InformationCommentBean;
import com.norbevan.zhixin.bean.InformationDetailsBean;
import com.norbevan.zhixin.bean.InformationTabBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getInfoContentList and searchInfoContentList post to the same path with the same paging, one
 * filtering by infoTypeId and the other by title; getInfoComment reuses the paging pair with the
 * article id. createNice decodes into an untyped BaseResponse, and getInfoType decodes into a
 * plain list rather than a page.
 */
public interface InformationApi {

    /**
     * 获取资讯列表
     */
    @FormUrlEncoded
    @POST("api/infocontent/getInfoCotentList.do")
    Observable<BaseResponse<BasePage<InformationBean>>> getInfoContentList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("infoTypeId") String infoTypeId);

    /**
     * 用户点赞
     */
    @FormUrlEncoded
    @POST("api/infocotentnice/createNice.do")
    Observable<BaseResponse> createNice(@Field("sourceType") int sourceType, @Field("sourceId") String sourceId, @Field("index") int index);

    /**
     * 获取咨询详情
     */
    @FormUrlEncoded
    @POST("api/infocontent/getInfoCotentDetails.do")
    Observable<BaseResponse<InformationDetailsBean>> getInfoCotentDetails(@Field("id") String id);

    /**
     * 创建评论
     */
    @FormUrlEncoded
    @POST("api/infocomment/createInfoComment.do")
    Observable<Map> createInfoComment(@Field("content") String content, @Field("sourceId") String sourceId);

    /**
     * 获取评论
     */
    @FormUrlEncoded
    @POST("api/infocomment/getInfoComment.do")
    Observable<BaseResponse<BasePage<InformationCommentBean>>> getInfoComment(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("id") String id);

    /**
     * 获取资讯分类
     */
    @POST("api/infotype/getInfoType.do")
    Observable<BaseResponse<List<InformationTabBean>>> getInfoType();


    /**
     * 搜索资讯列表
     */
    @FormUrlEncoded
    @POST("api/infocontent/getInfoCotentList.do")
    Observable<BaseResponse<BasePage<InformationBean>>> searchInfoContentList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("title") String title);
}
