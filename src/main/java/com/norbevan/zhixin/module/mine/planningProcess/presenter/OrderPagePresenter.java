/*
 * Fetches one page of orders, filtered by a stage string, and reports it to the view. getOrderList
 * forwards page, pageSize and stage to the model as given and applies the shared scheduler
 * transform and the view's lifecycle binding. BaseObserver then routes the BasePage result or an
 * error message to the view. The start and finish hooks are empty, so no loading indicator is
 * driven from here.
 */
package com.norbevan.zhixin.module.mine.planningProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.WinBidOrderBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.OrderPageContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.OrderPageModel;

public class OrderPagePresenter extends OrderPageContract.IOrderPagePresenter {


    public static OrderPagePresenter newInstance() {
        return new OrderPagePresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void getOrderList(int page, int pageSize, String stage) {
        // If the model or the view is missing, nothing is requested and no callback fires.
        if (mIModel == null || mIView == null)
            return;

        mIModel.getOrderList(page, pageSize, stage)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<WinBidOrderBean>>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BasePage<WinBidOrderBean> bean) throws Exception {
                        // The rows plus the refresh and can-load-more flags all come straight from
                        // the BasePage in the response.
                        mIView.getListSuccess(bean.getResults(), bean.isRefresh(), bean.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // The error string is handed to the view unchanged.
                        mIView.getListFailed(errorMsg);
                    }

                });
    }

    @Override
    public OrderPageContract.IOrderPageModel getModel() {
        // Returns a new model on each call.
        return OrderPageModel.newInstance();
    }
}
