/*
 * Presenter for searching information items: searchInfoContentList passes page, limit and the
 * search text to InformationSearchModel. It applies RxScheduler.rxSchedulerTransform and the
 * view's bindToLife, then reports the resulting page or a failure to the view. Unlike
 * InformationPagePersenter, it has no end callback in onFinish.
 */
package com.norbevan.zhixin.module.information.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.contract.InformationSearchContract;
import com.norbevan.zhixin.module.information.model.InformationSearchModel;

public class InformationSearchPersenter extends InformationSearchContract.IInformatPagePresenter {
    public static InformationSearchPersenter newInstance() {
        return new InformationSearchPersenter();
    }

    @Override
    public InformationSearchContract.IInformationSearchModel getModel() {
        return InformationSearchModel.newInstance();
    }

    @Override
    public void searchInfoContentList(int page, int limit, String search) {
        // Skipped silently when the model or view is unset; the search text itself is not checked.
        if (mIModel != null && mIView != null) {
            mIModel.searchInfoContentList(page, limit, search)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<InformationBean>>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(BasePage<InformationBean> basePage) throws Exception {
                            // Passes the same isRefresh and isCanLoadMore page flags as
                            // InformationPagePersenter does.
                            mIView.getInformationListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // The error message is not passed on, because the view's failure
                            // callback takes no argument.
                            mIView.getInformationListFailed();
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
        }
    }

    @Override
    public void onStart() {

    }
}
