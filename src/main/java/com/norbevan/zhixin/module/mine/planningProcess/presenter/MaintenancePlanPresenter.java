/*
 * Loads one page of maintenance plans of a given type and hands the rows to the view.
 * getProjectList passes type, page and pageSize to the model unchanged and runs the result through
 * the shared scheduler transform and the view's lifecycle binding. It then delivers a BasePage
 * through BaseObserver. No loading dialog is shown, because the observer's start and finish hooks
 * are empty.
 */
package com.norbevan.zhixin.module.mine.planningProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.MaintenancePlanBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanModel;

public class MaintenancePlanPresenter extends MaintenancePlanContract.IMaintenancePlanPresenter {


    public static MaintenancePlanPresenter newInstance() {
        return new MaintenancePlanPresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void getProjectList(int type, int page, int pageSize) {
        // Without an attached model and view the request is skipped, and the view is never called
        // back.
        if (mIModel == null || mIView == null)
            return;

        mIModel.getProjectList(type, page, pageSize)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<MaintenancePlanBean>>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BasePage<MaintenancePlanBean> bean) throws Exception {
                        // The refresh and load-more flags are read from the returned BasePage
                        // rather than worked out here from the page argument.
                        mIView.getListSuccess(bean.getResults(), bean.isRefresh(), bean.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // Failures reach the view as text through getListFailed, and no toast is
                        // shown here.
                        mIView.getListFailed(errorMsg);
                    }

                });
    }

    @Override
    public MaintenancePlanContract.IMaintenancePlanModel getModel() {
        // A new model is created on every call.
        return MaintenancePlanModel.newInstance();
    }
}
