/*
 * Gives the home screen two data sources, a page of news and a page of cooperation companies, each
 * fetched through a HomeApi proxy created on demand; HomePresenter calls the two methods
 * independently of each other.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.home.contract.HomeContract;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.IHomeModel {


    public static HomeModel newInstance() {
        return new HomeModel();
    }

    @Override
    public Observable<BaseResponse<BasePage<GetByNew>>> getByNew(String pageNum, String pageSize, String type) {
        // The page arguments are already strings here and pass through unchanged, unlike
        // getAllBusinessList below.
        return RetrofitFactory.getInstance().createApi( HomeApi.class).getByNew(pageNum, pageSize, type);
    }

    @Override
    public Observable<BaseResponse<BasePage<CooperationCompanyBean>>> getAllBusinessList(int pageNum, int pageSize, String famousCom, String sort) {

        // The ints are converted as in AllBusinessmanModel, so pageNum 1 is sent as "1".
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getAllBusinessList(pageNum + "", pageSize + "", famousCom, sort);

    }
}
