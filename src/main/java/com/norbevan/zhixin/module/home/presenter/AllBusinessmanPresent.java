/*
 * Drives the all-businessman list: it asks its model for a page of cooperation companies, applies
 * the RxScheduler transform, composes the view's bindToLife transformer, and routes the observer
 * callbacks to the view. mIModel and mIView come from the inherited contract presenter, and
 * getModel returns a fresh AllBusinessmanModel. A loading dialog is shown when the observer starts
 * and dismissed in onFinish.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.home.contract.AllBusinessmanContract;
import com.norbevan.zhixin.module.home.model.AllBusinessmanModel;

public class AllBusinessmanPresent extends AllBusinessmanContract.IAllBusinessmanPresent {


    public static AllBusinessmanPresent getInstance(){
        return new AllBusinessmanPresent();
    }
    @Override
    public AllBusinessmanContract.IAllBusinessmanModel getModel() {
        return AllBusinessmanModel.getInstance();
    }

    @Override
    public void getAllBusinessList(int pageNum,int pageSize, String famousCom, String sortTip) {
        // Returns silently when either the model or the view is missing, so no request is made and
        // the view gets no callback.
        if (mIModel == null || mIView == null) return;

        ((AllBusinessmanContract.IAllBusinessmanModel) mIModel).getAllBusinessList(pageNum,pageSize,famousCom,sortTip)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((AllBusinessmanContract.IAllBusinessmanView) mIView).bindToLife())
                .subscribe(new BaseObserver<BasePage<CooperationCompanyBean>>(){


                    // Paired with dismissLoadingDialog in onFinish; removing one leaves the other
                    // unmatched.
                    @Override
                    protected void onStart() {
                        ((AllBusinessmanContract.IAllBusinessmanView) mIView).showLoadingDialog();
                    }

                    // The items and both paging flags, isRefresh and isCanLoadMore, come from the
                    // same BasePage and reach the view in one call.
                    @Override
                    protected void onSuccess(BasePage<CooperationCompanyBean> cooperationCompanyBeen) throws Exception {
                        ((AllBusinessmanContract.IAllBusinessmanView) mIView).setDateList(cooperationCompanyBeen.getResults(),cooperationCompanyBeen.isRefresh(),cooperationCompanyBeen.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String s) throws Exception {
                        // The base error handling runs first, then the message is logged; the view
                        // gets no call from here.
                        super.onError(s);
                        LogUtil.e(s);

                    }

                    // Both view calls here are unconditional: setDateListFailed runs after the
                    // dialog is dismissed whatever the outcome, unlike MoreNewsListPresenter,
                    // which guards its failure call with a flag.
                    @Override
                    protected void onFinish() {
                        ((AllBusinessmanContract.IAllBusinessmanView) mIView).dismissLoadingDialog();
                        ((AllBusinessmanContract.IAllBusinessmanView) mIView).setDateListFailed();
                    }
                });
    }

    /**
     * Empty; nothing is requested here, so data is loaded only through getAllBusinessList.
     */
    @Override
    public void onStart() {

    }
}
