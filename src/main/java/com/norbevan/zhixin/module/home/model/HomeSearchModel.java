/*
 * Fetches one page of home search results for a search string from HomeApi; stateless, and
 * HomeSearchPresenter.getModel creates a fresh one each time.
 */
package com.norbevan.zhixin.module.home.model;

import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.zhixin.api.HomeApi;
import com.norbevan.zhixin.bean.HomeSearchBeen;
import com.norbevan.zhixin.module.home.contract.HomeSearchContract;

import io.reactivex.Observable;

public class HomeSearchModel implements HomeSearchContract.IHomeSearchModel {

    public static HomeSearchModel newInstance(){

        return new HomeSearchModel();

    }

    @Override
    public Observable<BaseResponse<BasePage<HomeSearchBeen>>> getHomeSearchList(int pageNum, int pageSize, String searchCon) {


        // Page numbers stay ints here with no string conversion, and searchCon is forwarded
        // unchanged.
        return RetrofitFactory.getInstance().createApi(HomeApi.class).getHoewSearchList(pageNum, pageSize, searchCon);
    }
}
