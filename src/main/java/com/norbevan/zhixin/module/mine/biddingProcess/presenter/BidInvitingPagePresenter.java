/*
 * Loads pages of the bidding-invitation list for its view. getBidInvitingList checks that the
 * model and view exist, asks the model for the page given pageNum, pageSize and unionBidding, and
 * composes the scheduler transform and the view's bindToLife. It then hands the results and the
 * page's flags to getListSuccess, or the error message to getListFailed.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.BidInvitingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingPageContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BidInvitingPageModel;

/**
 * 类描述：我的招标页  业务逻辑实现类
 */
public class BidInvitingPagePresenter extends BidInvitingPageContract.IBidInvitingPagePresenter {
    public static BidInvitingPagePresenter newInstance() {
        return new BidInvitingPagePresenter();
    }

    @Override
    public void getBidInvitingList(int pageNum, int pageSize, String unionBidding) {
        // With a null model or view, the call returns without a request or any callback.
        if(mIModel==null||mIView==null)
            return;

        mIModel.getBidInvitingList(pageNum, pageSize, unionBidding).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BasePage<BidInvitingBean>>() {
            @Override
            protected void onSuccess(BasePage<BidInvitingBean> data) throws Exception {
                // The isRefresh and isCanLoadMore flags come from the returned page and are passed
                // through untouched; this presenter does not derive them from pageNum.
                mIView.getListSuccess(data.getResults(),data.isRefresh(),data.isCanLoadMore());
            }

            @Override
            protected void onError(String message) throws Exception {
                mIView.getListFailed(message);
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
    public void onStart() {

    }

    @Override
    public BidInvitingPageContract.IBidInvitingPageModel getModel() {
        // The model is obtained through BidInvitingPageModel.newInstance().
        return BidInvitingPageModel.newInstance();
    }
}
