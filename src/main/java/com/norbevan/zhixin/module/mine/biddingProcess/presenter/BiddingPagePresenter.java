/*
 * Loads pages of the bidding list for its view. getBiddingList checks that the model and view
 * exist, requests the page with pageNum, pageSize and unionBidding, and composes the scheduler
 * transform and bindToLife. It then passes the results with the page's refresh and load-more flags
 * to getListSuccess, or the error message to getListFailed.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.presenter;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.bean.BiddingBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingPageContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BiddingPageModel;

/**
 * 类描述：投标页  业务逻辑实现类
 */
public class BiddingPagePresenter  extends BiddingPageContract.IBiddingPagePresenter {
    public static BiddingPagePresenter newInstance() {
        return new BiddingPagePresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public BiddingPageContract.IBiddingPageModel getModel() {
        // The model is obtained through BiddingPageModel.newInstance().
        return BiddingPageModel.newInstance();
    }

    @Override
    public void getBiddingList(int pageNum, int pageSize, String unionBidding) {
        // A missing model or view ends the call before any request, so neither list callback
        // fires.
        if(mIModel==null||mIView==null)
            return;

        mIModel.getBiddingList(pageNum, pageSize, unionBidding).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BasePage<BiddingBean>>() {
            @Override
            protected void onSuccess(BasePage<BiddingBean> data) throws Exception {
                // The isRefresh and isCanLoadMore flags are taken as the page reports them; this
                // presenter does not compute them from pageNum or pageSize.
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
}
