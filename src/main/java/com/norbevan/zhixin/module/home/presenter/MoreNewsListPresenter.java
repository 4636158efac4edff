/*
 * Loads pages of news for the more-news list through MoreNewsListModel, applying the RxScheduler
 * transform and the view's bindToLife to the stream. Its observer keeps a per-subscription flag:
 * onSuccess sets it before passing results to the view, and onFinish dismisses the loading dialog
 * and reports failure only when the flag is still false.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.GetByNew;
import com.norbevan.zhixin.module.home.contract.MoreNewsListContract;
import com.norbevan.zhixin.module.home.model.MoreNewsListModel;

public class MoreNewsListPresenter extends MoreNewsListContract.IMoreNewsListPresenter {

    public static MoreNewsListPresenter newInstance(){

        return new MoreNewsListPresenter();

    }

    /**
     * Returns a new stateless MoreNewsListModel on every call.
     */
    @Override
    public MoreNewsListContract.IMoreNewsListModel getModel() {
        return MoreNewsListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getByNew(String pageNum, String pageSize, String Type) {

        // Without a model or view attached, no request is made and the view receives nothing.
        if (mIModel == null || mIView == null) return;

        ((MoreNewsListContract.IMoreNewsListModel) mIModel).getByNew(pageNum,pageSize,Type)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(((MoreNewsListContract.IMoreNewsListView) mIView).bindToLife())
                .subscribe(new BaseObserver<BasePage<GetByNew>>() {

                    // Belongs to this one observer, so each getByNew call starts with false; it is
                    // only ever set to true.
                    private boolean mSucceeded;

                    // Paired with the dismissal in onFinish.
                    @Override
                    protected void onStart() {
                        ((MoreNewsListContract.IMoreNewsListView) mIView).showLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BasePage<GetByNew> getByNew) throws Exception {
                        // Set before the view call, so the flag is already true even if
                        // getByNewSuccess throws.
                        mSucceeded = true;
                        ((MoreNewsListContract.IMoreNewsListView) mIView).getByNewSuccess(getByNew.getResults(), getByNew.isRefresh(), getByNew.isCanLoadMore());
                    }

                    @Override
                    protected void onFinish() {
                        ((MoreNewsListContract.IMoreNewsListView) mIView).dismissLoadingDialog();
                        // Example: if onSuccess ran, only the dialog is dismissed; if onFinish
                        // runs without onSuccess having run, getByNewFailed follows the dismissal.
                        if (!mSucceeded) {
                            ((MoreNewsListContract.IMoreNewsListView) mIView).getByNewFailed();
                        }
                    }
                });

    }
}
