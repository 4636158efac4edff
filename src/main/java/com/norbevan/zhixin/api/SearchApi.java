/*
 * Declares one Retrofit search call that posts paging, type and title as form fields and returns a
 * BaseResponse wrapping a page of SearchListData.
 */
package com.norbevan.zhixin.api;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchListData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getSearchList posts to the same getArticleList.do path as QuestionAnswerApi.getArticleList, and
 * its index parameter is sent under the key indexs.
 */
public interface SearchApi {

    /**
     * 获取搜索列表列表数据
     * 4.3.需求方；4.4.供应商
     */
    @FormUrlEncoded
    @POST("api/article/getArticleList.do")
    Observable<BaseResponse<BasePage<SearchListData>>>getSearchList(@Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("indexs") int index,
                                                                    @Field("title") String title);

}
