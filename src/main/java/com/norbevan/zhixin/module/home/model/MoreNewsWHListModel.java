/*
 * Wraps two HomeApi calls behind the WH news list contract: one fetches by page number alone and
 * returns a single GetByNewWH instead of a BasePage, the other runs a keyword search that returns
 * a plain list with no paging.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;
import com.norbevan.zhixin.module.home.contract.MoreNewsWHListContract;

import io.reactivex.Observable;

import java.util.List;

public class MoreNewsWHListModel implements MoreNewsWHListContract.IMoreNewsWHListModel {


    public static MoreNewsWHListModel newInstance(){

        return new MoreNewsWHListModel();

    }


    @Override
    public Observable<BaseResponse<GetByNewWH>> getByNewWH(String pageNum) {
        // Only the page number is sent; page size is not a parameter of this call.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getByNewWH(pageNum);
    }

    @Override
    public Observable<BaseResponse<List<GetByNewWHSearch>>> getByNewSearchWH(String keyword) {
        // Search results come back as a whole List, so there are no refresh or load-more flags to
        // pass on as with the BasePage calls.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getByNewSearchWH(keyword);
    }


}
