/*
 * Loads pages of the cooperating-company list for its view. selCooperationList checks that the
 * model and view exist, passes pageNum, pageSize and a third string argument to the model, and
 * composes the scheduler transform and the view's bindToLife. It then hands the results and the
 * paging flags to getCooperationListSuccess, or the error message to getCooperationListFailed.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.CooperationCompanyContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.CooperationCompanyModel;

/**
 * 类描述：合作公司列表  业务逻辑实现类
 */
public class CooperationCompanyPresenter extends CooperationCompanyContract.ICooperationCompanyPresenter {
    public static CooperationCompanyPresenter newInstance() {
        return new CooperationCompanyPresenter();
    }

    @Override
    public void selCooperationList(int pageNum, int pageSize, String id) {
        // With a null model or view, the call returns without sending a request.
        if(mIModel==null||mIView==null)
            return;

        // The third argument, named id here, goes to the model unchanged in the same position that
        // the details presenters use for a name.
        mIModel.selCooperationList(pageNum, pageSize, id).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BasePage<CooperationCompanyBean>>() {
            @Override
            protected void onSuccess(BasePage<CooperationCompanyBean> data) throws Exception {
                // Unlike the details presenters, this forwards the page's isRefresh and
                // isCanLoadMore flags along with the results, so the view can handle paging.
                mIView.getCooperationListSuccess(data.getResults(),data.isRefresh(),data.isCanLoadMore());
            }

            @Override
            protected void onError(String message) throws Exception {
                mIView.getCooperationListFailed(message);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onStart() {

            }
        });
    }


    @Override
    public CooperationCompanyContract.ICooperationCompanyModel getModel() {
        // The model is obtained through CooperationCompanyModel.newInstance().
        return CooperationCompanyModel.newInstance();
    }

    @Override
    public void onStart() {

    }
}
