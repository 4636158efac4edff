/*
 * Loads one page of a shop's evaluations for the view, following the same pattern as the
 * evaluation call in the shop details presenter. After checking that the view and model are
 * attached, it asks the model for the page and applies the scheduler transform and the view
 * binding. It then subscribes a BaseObserver that shows a loading dialog before the request and
 * dismisses it in onFinish.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.ShopDetailsEvaBeen;
import com.norbevan.zhixin.module.home.contract.ShopEvaListContract;
import com.norbevan.zhixin.module.home.model.ShopEvaListModel;

public class ShopEvaListPresenter extends ShopEvaListContract.IShopEvaListPresenter {
    public static ShopEvaListPresenter newInstance(){
        return new ShopEvaListPresenter();
    }

    @Override
    public void getShopEvaList(String shopId, String pageNum, String pageSize) {
        // Without both a view and a model, the request is skipped and no callback reaches the
        // view.
        if (mIView != null && mIModel != null){
            mIModel.getShopEvaList(shopId, pageNum, pageSize).compose(RxScheduler.<BasePage<ShopDetailsEvaBeen>>rxSchedulerTransform())
                    .compose(mIView.<BasePage<ShopDetailsEvaBeen>>bindToLife())
                    .subscribe(new BaseObserver<BasePage<ShopDetailsEvaBeen>>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(BasePage<ShopDetailsEvaBeen> basePage) throws Exception {
                            // The page's results, refresh flag and load-more flag are passed to
                            // the view as three separate values.
                            mIView.ShopEvaListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            // The base error handling runs before the view's failure callback.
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

    @Override
    public void onStart() {

    }

    @Override
    public ShopEvaListContract.IShopEvaListModel getModel() {
        return ShopEvaListModel.newInstance();
    }
}
