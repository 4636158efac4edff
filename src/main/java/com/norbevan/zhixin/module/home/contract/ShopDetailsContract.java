/*
 * Declares the model, view and presenter roles for a shop's detail screen. The screen makes three
 * separate requests keyed by the shop id: the shop's details, a page of its evaluations, and a
 * page of its released items filtered by keyword.
 */
package com.norbevan.zhixin.module.home.contract;

import com.norbevan.baselib.base.BasePresenter;
import com.norbevan.baselib.base.IBaseModel;
import com.norbevan.baselib.base.IBaseView;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.zhixin.bean.NewShopDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;

import io.reactivex.Observable;

import java.util.List;

/**
 * 店铺详情
 */
public interface ShopDetailsContract {

    interface IShopDetailsModel extends IBaseModel {
        Observable<BaseResponse<NewShopDetailsBeen>> getShopDetails(String id);
        Observable<BaseResponse<BasePage<ShopDetailsEvaBeen>>> getShopEvaList(String id,  String pageNum,  String pageSize);
        Observable<BaseResponse<BasePage<ShopReleaseListBeen>>> getShopReleaseList(String id,  String pageNum,  String pageSize, String keyword);
    }

    interface IShopDetailsView extends IBaseView {
        /**
         * Details come back as one object, yet the success callback still carries the refresh and
         * no-more flags.
         */
        void shopDetailsSuccess(NewShopDetailsBeen data,boolean isRefresh, boolean isNomore);
        void shopDetailsFailed();

        /**
         * Evaluation pages and release pages each have their own success and failure callbacks, so
         * the view can tell which of the two page requests a result belongs to.
         */
        void ShopEvaListSuccess(List<ShopDetailsEvaBeen> data,boolean isRefresh, boolean isNomore);
        void ShopEvaListFailed();

        void ShopReleaseListSuccess(List<ShopReleaseListBeen> data,boolean isRefresh, boolean isNomore);
        void ShopReleaseListFailed();

    }

    public abstract class IShopDetailsPresenter extends BasePresenter<IShopDetailsModel, IShopDetailsView> {
        public abstract void getShopDetails(String id);
        public abstract void getShopEvaList(String id, String pageNum, String pageSize);
        public abstract void getShopReleaseList(String id, String pageNum, String pageSize,String keyword);
    }
}
