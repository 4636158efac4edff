/*
 * Runs a paged home search: the search string and page values go to HomeSearchModel, the resulting
 * stream gets the RxScheduler transform and the view's bindToLife, and the observer reports back.
 * A loading dialog is shown at start and dismissed in onFinish; success hands the results and
 * paging flags to getHomeSearchListSuccess, while an error first runs the base handling and then
 * calls getHomeSearchListFailed.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.HomeSearchBeen;
import com.norbevan.zhixin.module.home.contract.HomeSearchContract;
import com.norbevan.zhixin.module.home.model.HomeSearchModel;

public class HomeSearchPresenter extends HomeSearchContract.IHomeSearchPresenter {

    public static HomeSearchPresenter newInstance(){

         return new HomeSearchPresenter();

    }
    /**
     * A fresh stateless HomeSearchModel each time.
     */
    @Override
    public HomeSearchContract.IHomeSearchModel getModel() {
        return HomeSearchModel.newInstance();
    }

    /**
     * Empty; a search starts only through getHomeSearchList.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getHomeSearchList(int pageNum, int pageSize, String searchCon) {

        // Checks the view first, then the model; if either is missing the search is skipped
        // without any view callback.
        if(mIView == null  || mIModel == null) return;

        ((HomeSearchContract.IHomeSearchModel) mIModel).getHomeSearchList(pageNum,pageSize,searchCon)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((HomeSearchContract.IHomeSearchView) mIView).bindToLife())
                .subscribe(new BaseObserver<BasePage<HomeSearchBeen>>(){
                    // Paired with the dismissal in onFinish.
                    @Override
                    protected void onStart() {
                        ((HomeSearchContract.IHomeSearchView) mIView).showLoadingDialog();
                    }

                    // Items and the isRefresh and isCanLoadMore flags come from the same page
                    // object.
                    @Override
                    protected void onSuccess(BasePage<HomeSearchBeen> homeSearchBeenBasePage) throws Exception {
                        ((HomeSearchContract.IHomeSearchView) mIView).getHomeSearchListSuccess(homeSearchBeenBasePage.getResults(),homeSearchBeenBasePage.isRefresh(),homeSearchBeenBasePage.isCanLoadMore());
                    }

                    // Failure is reported from onError, not from onFinish, so
                    // getHomeSearchListFailed is called only for errors that reach this callback.
                    @Override
                    protected void onError(String s) throws Exception {
                        super.onError(s);

                        ((HomeSearchContract.IHomeSearchView) mIView).getHomeSearchListFailed();
                    }

                    // Closes the dialog only; reporting failure is left to onError.
                    @Override
                    protected void onFinish() {
                        ((HomeSearchContract.IHomeSearchView) mIView).dismissLoadingDialog();
                    }
                });
    }
}
