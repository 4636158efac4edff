/*
 * Feeds the home screen from two independent requests on HomeModel: a page of news and a page of
 * cooperation companies. Each request is built the same way, the model's Observable then the
 * RxScheduler transform then the view's bindToLife, and each has its own BaseObserver. The news
 * request has empty onStart and onFinish, while the company request shows and dismisses the
 * loading dialog, so only the company request affects that dialog.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.home.contract.HomeContract;
import com.norbevan.zhixin.module.home.model.HomeModel;

public class HomePresenter extends HomeContract.IHomePresenter{

    /**
     * A new presenter per call; the instance keeps no fields of its own.
     */
    public static HomePresenter newInstance() {
        return new HomePresenter();
    }

    /**
     * Empty; loading happens only through getByNew and getAllBusinessList.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getByNew(String pageNum, String pageSize, String Type) {
        // With no model or view attached the call does nothing.
        if (mIModel == null || mIView == null) return;

        ((HomeContract.IHomeModel) mIModel).getByNew(pageNum,pageSize,Type)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((HomeContract.IHomeView) mIView).bindToLife())
                .subscribe(new BaseObserver<BasePage<GetByNew>>() {

                               // Empty, so loading a news page shows no dialog.
                               @Override
                               protected void onStart() {
                               }

                               // Only success reaches the view here; there is no news-specific
                               // failure call to the view.
                               @Override
                               protected void onSuccess(BasePage<GetByNew> getByNew) throws Exception {

                                   ((HomeContract.IHomeView) mIView).getByNewSuccess(getByNew.getResults(), getByNew.isRefresh(), getByNew.isCanLoadMore());

                               }

                               // Empty, as onStart showed nothing that needs closing.
                               @Override
                               protected void onFinish() {
                               }
                });
    }

    @Override
    public void getAllBusinessList(int pageNum,int pageSize, String famousCom,String SortTip) {
        // Same guard as getByNew: without a model or view, no request is made.
        if (mIModel == null || mIView == null) return;

        ((HomeContract.IHomeModel) mIModel).getAllBusinessList(pageNum,pageSize,famousCom,SortTip)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((HomeContract.IHomeView) mIView).bindToLife())

                .subscribe(new BaseObserver<BasePage<CooperationCompanyBean>>(){

                    // Shown here and dismissed in onFinish below, so the two stay paired.
                    @Override
                    protected void onStart() {
                        ((HomeContract.IHomeView) mIView).showLoadingDialog();

                    }

                    // Items and both paging flags come from one BasePage and reach the view in one
                    // call.
                    @Override
                    protected void onSuccess(BasePage<CooperationCompanyBean> cooperationCompanyBeen) throws Exception {
                        ((HomeContract.IHomeView) mIView).setDateList(cooperationCompanyBeen.getResults(),cooperationCompanyBeen.isRefresh(),cooperationCompanyBeen.isCanLoadMore());
                    }

                    // The base handling runs, then the message is logged; the view gets no failure
                    // call, unlike AllBusinessmanPresent, whose onFinish also calls
                    // setDateListFailed.
                    @Override
                    protected void onError(String s) throws Exception {
                        super.onError(s);

                        LogUtil.e(s);
                    }

                    // Only dismisses the dialog.
                    @Override
                    protected void onFinish() {
                        ((HomeContract.IHomeView) mIView).dismissLoadingDialog();
                    }
                });
    }


    /**
     * Returns a new HomeModel on every call; it holds no state, so a new instance behaves the same
     * as a kept one.
     */
    @Override
    public HomeContract.IHomeModel getModel() {
        return HomeModel.newInstance();
    }
}
