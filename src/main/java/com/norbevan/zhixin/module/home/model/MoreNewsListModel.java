/*
 * Supplies paged news for the more-news list by delegating to HomeApi.getByNew, the same call
 * HomeModel.getByNew makes with the same three arguments.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.home.contract.MoreNewsListContract;

import io.reactivex.Observable;

public class MoreNewsListModel implements MoreNewsListContract.IMoreNewsListModel {

    public static MoreNewsListModel newInstance(){

        return new MoreNewsListModel();
    }


    @Override
    public Observable<BaseResponse<BasePage<GetByNew>>> getByNew(String pageNum, String pageSize, String Type) {

        // All three values arrive as strings from the presenter; Type is forwarded unchanged, with
        // no defaulting or validation here.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getByNew(pageNum,pageSize,Type);

    }
}
