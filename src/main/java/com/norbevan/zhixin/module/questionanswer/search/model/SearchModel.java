/*
 * Gets search results by passing page number, size, index and keyword unchanged to the SearchApi
 * endpoint.
 */
package com.norbevan.zhixin.module.questionanswer.search.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.SearchApi;
import com.norbevan.zhixin.module.questionanswer.search.contract.SearchContract;

import io.reactivex.Observable;

public class SearchModel implements SearchContract.ISearchModel {

    public static SearchModel newInstance() {
        return new SearchModel();
    }

    /**
     * 分页获取搜索结果列表
     */
    @Override
    public Observable<BaseResponse<BasePage<SearchListData>>> getSearchList(int pageNo, int pageSize, int index, String keyword) {
        // The API object comes from the shared factory on each call. The returned Observable is
        // what the presenter subscribes to for the response.
        return RetrofitFactory.getInstance().createApi(SearchApi.class)
                .getSearchList(pageNo, pageSize, index, keyword);
    }
}
