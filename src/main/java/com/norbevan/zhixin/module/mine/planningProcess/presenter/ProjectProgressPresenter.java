/*
 * Requests one page of project-progress entries, filtered by a start string, and passes the result
 * to the view. getOrderList forwards page, pageSize and start to the model without checking them,
 * then applies the shared scheduler transform and the view's lifecycle binding. BaseObserver
 * delivers either the BasePage rows with their paging flags, or an error text. The empty start and
 * finish hooks mean no dialog is shown.
 */
package com.norbevan.zhixin.module.mine.planningProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.ProjectProgressBean;
import com.norbevan.zhixin.module.mine.planningProcess.contract.ProjectProgressContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.ProjectProgressModel;

public class ProjectProgressPresenter extends ProjectProgressContract.IProjectProgressPresenter {


    public static ProjectProgressPresenter newInstance() {
        return new ProjectProgressPresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void getOrderList(int page, int pageSize, String start) {
        // The request is skipped silently when the model or view is not attached.
        if (mIModel == null || mIView == null)
            return;

        mIModel.getOrderList(page, pageSize, start)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<ProjectProgressBean>>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BasePage<ProjectProgressBean> bean) throws Exception {
                        // The view receives the page rows and the refresh and load-more flags
                        // exactly as the returned BasePage reports them.
                        mIView.getListSuccess(bean.getResults(), bean.isRefresh(), bean.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String errorMsg) throws Exception {
                        // The error message goes to the view's failure callback; this presenter
                        // shows no toast.
                        mIView.getListFailed(errorMsg);
                    }

                });
    }

    @Override
    public ProjectProgressContract.IProjectProgressModel getModel() {
        // A new model instance is built on every call.
        return ProjectProgressModel.newInstance();
    }
}
