/*
 * Presenter that loads the list of information types: getTabs asks InformationTabModel for the
 * full list and applies RxScheduler.rxSchedulerTransform and bindToLife. It hands the list, or a
 * failure, to the view. Unlike the other read presenters here, it wraps the request in a loading
 * dialog through BaseObserver's onStart and onFinish hooks.
 */
package com.norbevan.zhixin.module.information.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.InformationTabBean;
import com.norbevan.zhixin.module.information.contract.InformationTabContract;
import com.norbevan.zhixin.module.information.model.InformationTabModel;

import java.util.List;

public class InformationTabPresenter extends InformationTabContract.IInformatTabPresenter {
    public static InformationTabPresenter newInstance() {
        return new InformationTabPresenter();
    }

    @Override
    public InformationTabContract.IInformationTabModel getModel() {
        return InformationTabModel.newInstance();
    }

    @Override
    public void getTabs() {
        // Nothing happens, not even the dialog, if the model or view is missing.
        if (mIModel != null && mIView != null) {
            mIModel.getTabs()
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new BaseObserver<List<InformationTabBean>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(List<InformationTabBean> informationTabBeans) throws Exception {
                            mIView.getTabsSuccess(informationTabBeans);
                        }

                        @Override
                        protected void onError(String message) throws Exception {
                            // super.onError runs first, so BaseObserver's own error handling
                            // happens before the view is told; getTabsFailed gets no message.
                            super.onError(message);
                            mIView.getTabsFailed();
                        }

                        @Override
                        protected void onFinish() {
                            // The dialog closes in onFinish, the hook paired with the onStart that
                            // opened it.
                            mIView.dismissLoadingDialog();
                        }
                    });
        }
    }


    @Override
    public void onStart() {

    }
}
