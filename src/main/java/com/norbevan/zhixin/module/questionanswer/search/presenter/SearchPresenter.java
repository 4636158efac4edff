/*
 * Runs a search request through the model and passes the outcome to the view. A loading dialog is
 * shown when the subscription starts. A success page is split into its result list and its refresh
 * and load-more flags. An error reaches getSearchListFailed after the base observer handles its
 * message. The dialog is dismissed in onFinish.
 */
package com.norbevan.zhixin.module.questionanswer.search.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.module.questionanswer.search.contract.SearchContract;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchListData;
import com.norbevan.zhixin.module.questionanswer.search.model.SearchModel;

public class SearchPresenter extends SearchContract.ISearchPresenter {

    public static SearchPresenter newInstance() {
        return new SearchPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getSearchList(int pageNo, int pageSize, int index, String keyword) {
        // If no view or model is attached, the call returns without a request and without any view
        // callback.
        if (mIView == null || mIModel == null) return;

        mIModel.getSearchList(pageNo, pageSize, index, keyword)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new BaseObserver<BasePage<SearchListData>>() {
                    @Override
                    protected void onStart() {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<SearchListData> extraBaseInfoBasePage) throws Exception {
                        mIView.getSearchListSuccess(extraBaseInfoBasePage.getResults(), extraBaseInfoBasePage.isRefresh(), extraBaseInfoBasePage.isCanLoadMore());
                    }

                    @Override
                    protected void onError(String message) throws Exception {
                        // The base handling of the message runs first, and only then is the view
                        // told of the failure.
                        super.onError(message);
                        mIView.getSearchListFailed();
                    }

                    @Override
                    protected void onFinish() {
                        mIView.dismissLoadingDialog();
                    }

                });
    }

    @Override
    public SearchContract.ISearchModel getModel() {
        // Builds a new SearchModel on every call. SearchModel has no fields, so nothing carries
        // over between instances.
        return SearchModel.newInstance();
    }
}
