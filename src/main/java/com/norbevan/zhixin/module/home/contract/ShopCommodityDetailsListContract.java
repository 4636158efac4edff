/*
 * Declares the model, view and presenter roles for a shop's commodity list, fetched by shop id
 * with page number, page size and keyword as strings. The model returns an RxJava Observable of a
 * BaseResponse holding a BasePage of ShopReleaseListBeen, the same item type that ShopListAdapter
 * binds. The view gets the rows with two flags, or a failure call.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;

import io.reactivex.Observable;

import java.util.List;

/**
 * 店铺 商品 info 列表
 */
public interface ShopCommodityDetailsListContract {
    interface IShopCommodityDetailsListModel extends IBaseModel {
        Observable<BaseResponse<BasePage<ShopReleaseListBeen>>> getShopCommodityDetailsList(String id,  String pageNum,  String pageSize, String keyword);
    }

    interface IShopCommodityDetailsListView extends IBaseView {
        void ShopCommodityDetailsListSuccess(List<ShopReleaseListBeen> data,boolean isRefresh, boolean isNomore);
        void ShopCommodityDetailsListFailed();
    }

    public abstract class IShopCommodityDetailsListPresenter extends BasePresenter<IShopCommodityDetailsListModel, IShopCommodityDetailsListView> {
        public abstract void getShopCommodityDetailsList(String id, String pageNum, String pageSize,String keyword);
    }
}
