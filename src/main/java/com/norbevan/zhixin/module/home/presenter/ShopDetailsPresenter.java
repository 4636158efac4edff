/*
 * Loads three kinds of shop data for the view: the shop's details, a paged list of its releases
 * and a paged list of its evaluations. Each method guards on an attached view and model, gets an
 * observable from the model, applies the RxScheduler transform and the view's bindToLife, and
 * subscribes a BaseObserver. Each observer shows a loading dialog in onStart and dismisses it in
 * onFinish. The calls share no state beyond the inherited view and model, so they can be issued
 * independently. The two list calls forward the BasePage results and flags, while the details call
 * forwards one object.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.NewShopDetailsBeen;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.module.home.contract.ShopDetailsContract;
import com.norbevan.zhixin.module.home.model.ShopDetailsModel;

public class ShopDetailsPresenter extends ShopDetailsContract.IShopDetailsPresenter {

    public static ShopDetailsPresenter newInstance() {
        return new ShopDetailsPresenter();
    }

    @Override
    public void getShopDetails(String shopId) {
        // Returns silently when the view or model is missing, so no dialog is shown and no
        // callback fires.
        if (mIView != null && mIModel != null) {
            mIModel.getShopDetails(shopId).compose(RxScheduler.<NewShopDetailsBeen>rxSchedulerTransform())
                    .compose(mIView.<NewShopDetailsBeen>bindToLife())
                    .subscribe(new BaseObserver<NewShopDetailsBeen>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(NewShopDetailsBeen basePage) throws Exception {
                            // The response is a single object, not a BasePage, so fixed values
                            // fill the two flag slots: true where the paged calls pass isRefresh,
                            // and false where they pass isCanLoadMore.
                            mIView.shopDetailsSuccess(basePage, true, false);
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            super.onError(error);
                            mIView.shopDetailsFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void getShopReleaseList(String shopId, String pageNum, String pageSize, String type) {
        if (mIView != null && mIModel != null) {
            // The shop id, page values and type are forwarded as given; the page number is not
            // tracked here, so the caller must supply each page.
            mIModel.getShopReleaseList(shopId, pageNum, pageSize, type).
                    compose(RxScheduler.<BasePage<ShopReleaseListBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<ShopReleaseListBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<ShopReleaseListBeen>>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<ShopReleaseListBeen> basePage) throws Exception {
                            // The view receives the page's results, its refresh flag and its
                            // load-more flag as three separate arguments.
                            mIView.ShopReleaseListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            super.onError(error);
                            // The release-list failure callback runs only after the base error
                            // handling; the dialog is closed separately in onFinish.
                            mIView.ShopReleaseListFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    public void getShopEvaList(String shopId, String pageNum, String pageSize) {
        if (mIView != null && mIModel != null) {
            // Evaluations are requested with only the shop id and paging values, without the type
            // argument used by the release list.
            mIModel.getShopEvaList(shopId, pageNum, pageSize).compose(RxScheduler.<BasePage<ShopDetailsEvaBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<ShopDetailsEvaBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<ShopDetailsEvaBeen>>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<ShopDetailsEvaBeen> basePage) throws Exception {
                            mIView.ShopEvaListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            // The base error handling runs first, then the view's evaluation
                            // failure callback.
                            super.onError(error);
                            mIView.ShopEvaListFailed();
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }


    /**
     * No start-up work is done here; data is requested only when the view calls one of the three
     * request methods.
     */
    @Override
    public void onStart() {

    }

    @Override
    public ShopDetailsContract.IShopDetailsModel getModel() {
        return ShopDetailsModel.newInstance();
    }
}
