/*
 * Presenter for a paged list of information items of one type: getInformationList asks
 * InformationPageModel for a page. It moves the page through RxScheduler.rxSchedulerTransform and
 * the view's bindToLife. It reports success, failure and the end of each request to the view.
 */
package com.norbevan.zhixin.module.information.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.InformationBean;
import com.norbevan.zhixin.module.information.contract.InformationPageContract;
import com.norbevan.zhixin.module.information.model.InformationPageModel;

public class InformationPagePersenter extends InformationPageContract.IInformatPagePresenter {
    public static InformationPagePersenter newInstance() {
        return new InformationPagePersenter();
    }

    @Override
    public InformationPageContract.IInformationPageModel getModel() {
        return InformationPageModel.newInstance();
    }

    @Override
    public void getInformationList(int page, int limit, String typeId) {
        // If the model or view is unset, the request is dropped and getInformationListEnd is not
        // called either.
        if (mIModel != null && mIView != null) {
            mIModel.getInformationList(page, limit, typeId)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<BasePage<InformationBean>>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(BasePage<InformationBean> basePage) throws Exception {
                            // isRefresh and isCanLoadMore come from the page; the caller tracks
                            // the page number.
                            mIView.getInformationListSuccess(basePage.getResults(), basePage.isRefresh(), basePage.isCanLoadMore());
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            mIView.getInformationListFailed(message);
                        }

                        @Override
                        protected void onFinish() {
                            // The view gets a separate end signal from onFinish, apart from the
                            // success and failure callbacks.
                            mIView.getInformationListEnd();
                        }
                    });
        }
    }


    @Override
    public void onStart() {

    }
}
