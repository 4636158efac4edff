/*
 * Drives two network requests for the view: a lookup by injury id that returns one GetByNewWH
 * record, and a keyword search that returns a list of GetByNewWHSearch records. Each public method
 * checks that the model and view are both attached and asks the model for an observable. It then
 * applies the RxScheduler transform and the view's bindToLife, and subscribes a BaseObserver that
 * shows a loading dialog in onStart and dismisses it in onFinish. Results go back to the view
 * through its success callbacks. The presenter keeps no state of its own beyond the inherited
 * model and view fields.
 */
package com.norbevan.zhixin.module.home.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.bean.GetByNewWH;
import com.norbevan.zhixin.bean.GetByNewWHSearch;
import com.norbevan.zhixin.module.home.contract.MoreNewsWHListContract;
import com.norbevan.zhixin.module.home.model.MoreNewsWHListModel;

import java.util.List;

public class MoreNewsWHListPresenter extends MoreNewsWHListContract.IMoreNewsWHListPresenter {

    /**
     * Each call returns a new presenter; no shared instance is kept, so nothing carries over
     * between screens.
     */
    public static MoreNewsWHListPresenter newInstance(){
        return new MoreNewsWHListPresenter();
    }

    @Override
    public void getByNewWH(String injuryId) {
        // If either field is null, nothing is requested and the view gets no callback at all, not
        // even the loading dialog.
        if (mIModel != null && mIView != null){
            mIModel.getByNewWH(injuryId).compose(RxScheduler.<GetByNewWH>rxSchedulerTransform())
                    .compose(mIView.<GetByNewWH>bindToLife())
                    .subscribe(new BaseObserver<GetByNewWH>() {

                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(GetByNewWH getByNewWH) throws Exception {
                            mIView.getByNewWHSuccess(getByNewWH);
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                            mIView.getByNewWHFailed();
                        }
                    });
        }
    }

    @Override
    public void getByNewSearchWH(String keyword) {
        if (mIModel != null && mIView != null){
            // The search result is a list, so both transforms must be typed as
            // List<GetByNewWHSearch> to match the model's observable.
            mIModel.getByNewSearchWH(keyword).compose(RxScheduler.<List<GetByNewWHSearch>>rxSchedulerTransform())
                    .compose(mIView.<List<GetByNewWHSearch>>bindToLife())
                    .subscribe(new BaseObserver<List<GetByNewWHSearch>>() {
                        @Override
                        protected void onStart() {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(List<GetByNewWHSearch> getByNewWHSearches) throws Exception {
                            mIView.getByNewSearchWHSuccess(getByNewWHSearches);
                        }

                        @Override
                        protected void onError(String error) throws Exception {
                            // The base handling runs first, and then the message is only logged;
                            // this hook tells the view nothing.
                            super.onError(error);
                            LogUtil.d(error);
                        }

                        @Override
                        protected void onFinish() {
                            mIView.dismissLoadingDialog();
                            mIView.getByNewSearchWHFailed();
                        }
                    });
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public MoreNewsWHListContract.IMoreNewsWHListModel getModel() {
        return MoreNewsWHListModel.newInstance();
    }
}
