/*
 * Declares the model, view and presenter roles for home keyword search. The model returns an
 * RxJava Observable of a BaseResponse holding a BasePage of search results for the given page
 * number, page size and keyword. The view gets the rows with two flags, or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.HomeSearchBeen;

import io.reactivex.Observable;

import java.util.List;

/**
 * 首页搜索
 */
public interface HomeSearchContract {
    interface IHomeSearchModel extends IBaseModel {
        Observable<BaseResponse<BasePage<HomeSearchBeen>>> getHomeSearchList(int pageNum, int pageSize, String keyword);
    }

    interface IHomeSearchView extends IBaseView {
        void getHomeSearchListSuccess(List<HomeSearchBeen> data, boolean isRefresh, boolean isNomore);
        void getHomeSearchListFailed();
    }

    public abstract class IHomeSearchPresenter extends BasePresenter<IHomeSearchModel, IHomeSearchView> {
        public abstract void getHomeSearchList(int pageNum, int pageSize,  String keyword);
    }
}
