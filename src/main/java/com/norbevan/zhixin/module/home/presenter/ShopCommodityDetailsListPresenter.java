/*
 * Fetches one page of a shop's commodity list for the view. The single request method passes the
 * shop id, page number, page size and type straight to the model. It then subscribes a
 * BaseObserver that shows a loading dialog at start and, on success, forwards the page's results
 * with its refresh and load-more flags. On error it runs the base handling and then reports
 * failure to the view, and it dismisses the dialog in onFinish.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.ShopReleaseListBeen;
import com.norbevan.zhixin.module.home.contract.ShopCommodityDetailsListContract;
import com.norbevan.zhixin.module.home.model.ShopCommodityDetailsListModel;

public class ShopCommodityDetailsListPresenter extends ShopCommodityDetailsListContract.IShopCommodityDetailsListPresenter{

    /**
     * Each call builds a new presenter, so no state is shared between instances.
     */
    public static ShopCommodityDetailsListPresenter newInstance(){
        return new ShopCommodityDetailsListPresenter();
    }

    @Override
    public void getShopCommodityDetailsList(String shopId, String pageNum, String pageSize, String type) {
        // Both the view and the model must be set; otherwise the call returns without requesting
        // anything.
        if (mIView != null && mIModel != null){
            // Paging values are forwarded unchanged as strings; this presenter neither checks nor
            // advances the page number, so the caller supplies each page.
            mIModel.getShopCommodityDetailsList(shopId, pageNum, pageSize, type)
                    .compose(RxScheduler.<BasePage<ShopReleaseListBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<ShopReleaseListBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<ShopReleaseListBeen>>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<ShopReleaseListBeen> basePage) throws Exception {
                            mIView.ShopCommodityDetailsListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            // The base error handling runs before the view is told the load
                            // failed.
                            super.onError(error);
                            mIView.ShopCommodityDetailsListFailed();
                        }
                    });
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public ShopCommodityDetailsListContract.IShopCommodityDetailsListModel getModel() {
        return ShopCommodityDetailsListModel.newInstance();
    }
}
