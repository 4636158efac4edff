/*
 * Provides notice data: a paged notice list as typed beans, and one notice's detail by id, which
 * HomeApi returns as a raw Map instead of a BaseResponse, so callers must read its keys
 * themselves.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.NewsNoticeBeen;
import com.norbevan.zhixin.module.home.contract.NewsNoticeContract;

import io.reactivex.Observable;

import java.util.Map;

public class NewsNoticModel implements NewsNoticeContract.INewsNoticeModel {


    public static NewsNoticModel newInstance(){

        // A new instance per call; there is no shared state to keep.
        NewsNoticModel newsNoticModel = new NewsNoticModel();

        return newsNoticModel;
    }


    @Override
    public Observable<BaseResponse<BasePage<NewsNoticeBeen>>> getNewsNotice(String pageNum, String pageSize) {
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getNewNotice(pageNum,pageSize);
    }

    @Override
    public Observable<Map> detailtNotice(String Id) {
        // The raw Map carries no generic types, so its keys and values are unchecked; whatever
        // HomeApi.detailtNotice yields is passed straight through.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).detailtNotice(Id);
    }
}
