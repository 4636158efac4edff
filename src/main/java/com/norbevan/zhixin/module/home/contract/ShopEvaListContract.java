/*
 * Declares the model, view and presenter roles for a standalone page of shop evaluations. It uses
 * the same getShopEvaList signature and callbacks as ShopDetailsContract. The shop id, page number
 * and page size are strings, and the view receives the rows with two flags, or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;

import io.reactivex.Observable;

import java.util.List;

/**
 * 店铺详情
 */
public interface ShopEvaListContract {

    interface IShopEvaListModel extends IBaseModel {
        Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getShopEvaList(String id,  String pageNum,  String pageSize);
    }

    interface IShopEvaListView extends IBaseView {
        void ShopEvaListSuccess(List<ShopDetailsEvaBeen> data,boolean isRefresh, boolean isNomore);
        void ShopEvaListFailed();

    }

    public abstract class IShopEvaListPresenter extends BasePresenter<IShopEvaListModel, IShopEvaListView> {
        public abstract void getShopEvaList(String id, String pageNum, String pageSize);
    }
}
