/*
 * Loads pages of services and materials for the view, passing the search flag down to the model,
 * which picks the keyword or non-keyword request. The stream gets the RxScheduler transform and
 * the view's bindToLife, and its observer shows a loading dialog on start, hands results and
 * paging flags to setDate on success, and in onFinish dismisses the dialog and calls
 * setDateFailed. There is no onError override, so errors get only the BaseObserver handling.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.AllServiceMaterialBean;
import com.norbevan.zhixin.module.home.contract.AllServiceAndMaterialContract;
import com.norbevan.zhixin.module.home.model.AllServiceAndMaterialModel;

public class AllServiceAndMaterialPresent extends AllServiceAndMaterialContract.AllModulePresent {

    public static AllServiceAndMaterialPresent newInstance(){

          return  new  AllServiceAndMaterialPresent();
    }

    /**
     * Returns a new stateless AllServiceAndMaterialModel on every call.
     */
    @Override
    public AllServiceAndMaterialContract.IallModuleModel getModel() {
        return AllServiceAndMaterialModel.newInstance();
    }

    @Override
    public void getListDate(Integer pageNum, Integer pageSize, String categoryId, String keywords,boolean iAllSearch) {

        // Checks the view first, then the model; if either is missing there is no request and no
        // view callback.
        if (mIView == null || mIModel == null) return;

        ((AllServiceAndMaterialContract.IallModuleModel) mIModel).getAllMaterialAndService(pageNum, pageSize, categoryId ,keywords,iAllSearch)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((AllServiceAndMaterialContract.IallModuleView) mIView).bindToLife())
                .subscribe(new BaseObserver<BasePage<AllServiceMaterialBean>>(){

                    // Shown here and dismissed in onFinish, so the two calls stay paired.
                    @Override
                    protected void onStart() {
                        ((AllServiceAndMaterialContract.IallModuleView) mIView).showLoadingDialog();
                    }

                    // Results, isRefresh and isCanLoadMore all come from the same BasePage and are
                    // passed in one call, whether or not keywords were sent.
                    @Override
                    protected void onSuccess(BasePage<AllServiceMaterialBean> allServiceMaterialBeanBasePage) throws Exception {
                        ((AllServiceAndMaterialContract.IallModuleView) mIView).setDate(allServiceMaterialBeanBasePage.getResults(),allServiceMaterialBeanBasePage.isRefresh(),allServiceMaterialBeanBasePage.isCanLoadMore());
                    }

                    // setDateFailed runs every time onFinish does, right after the dialog is
                    // dismissed, with no check on whether setDate was called.
                    @Override
                    protected void onFinish() {
                        ((AllServiceAndMaterialContract.IallModuleView) mIView).dismissLoadingDialog();
                        ((AllServiceAndMaterialContract.IallModuleView) mIView).setDateFailed();
                    }
                });
    }

    /**
     * Left empty; this presenter does nothing until getListDate is called.
     */
    @Override
    public void onStart() {

    }
}
