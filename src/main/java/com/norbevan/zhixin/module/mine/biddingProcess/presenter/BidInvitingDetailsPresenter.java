/*
 * Drives a bidding details screen: it loads one bidding record, loads a list of cooperating
 * companies, and can delete or end the record. Each request method first checks that the inherited
 * mIModel and mIView are both present, builds the model's observable, composes
 * RxScheduler.rxSchedulerTransform() and the view's bindToLife(), and reports through view
 * callbacks. The two reads use BaseObserver and pass a failure message to the view, while delPur
 * and endPur use a plain RxJava Observer that wraps the call in a loading dialog and turns
 * failures into toasts through the two private helpers. When the token is overdue, those helpers
 * also post a TokenEvent.Token on RxBus2.
 */
package com.norbevan.zhixin.module.mine.biddingProcess.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BasePage;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.bean.BiddingDetailsBean;
import com.norbevan.zhixin.bean.CooperationCompanyBean;
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BidInvitingDetailsContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BidInvitingDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 类描述：我的招标下的招标中详情  业务逻辑实现类
 */
public class BidInvitingDetailsPresenter extends BidInvitingDetailsContract.IBidInvitingDetailsPresenter {

    /**
     * Static factory for this presenter; it sets no state, and the inherited mIModel and mIView
     * are not assigned here.
     */
    public static BidInvitingDetailsPresenter newInstance() {
        return new BidInvitingDetailsPresenter();
    }

    /**
     * Left empty, so the presenter does no start-up work of its own; nothing is requested until
     * the view calls one of the request methods.
     */
    @Override
    public void onStart() {

    }

    /**
     * Supplies the model through BidInvitingDetailsModel.newInstance(); the request methods below
     * reach it as mIModel.
     */
    @Override
    public BidInvitingDetailsContract.IBidInvitingDetailsModel getModel() {
        return BidInvitingDetailsModel.newInstance();
    }

    @Override
    public void getBiddingDetailsInfo(String biddingId) {

        // When either the model or the view is null, no request is sent and the view gets neither
        // the success nor the failure callback.
        if(mIModel==null||mIView==null)
            return;

        // The scheduler transform is composed before bindToLife, then the subscription is made;
        // the empty onStart and onFinish mean this read shows no loading dialog from here, unlike
        // delPur and endPur.
        mIModel.getBiddingDetailsInfo(biddingId).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BiddingDetailsBean>() {
            @Override
            protected void onSuccess(BiddingDetailsBean data) throws Exception {
                mIView.loadDetailsSuccess(data);
            }

            @Override
            protected void onError(String message) throws Exception {
                mIView.loadDetailsFailed(message);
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
    public void selCooperationList(int pageNum, int pageSize, String name) {
        if(mIModel==null||mIView==null)
            return;

        mIModel.selCooperationList(pageNum, pageSize, name).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife()).subscribe(new BaseObserver<BasePage<CooperationCompanyBean>>() {
            @Override
            protected void onSuccess(BasePage<CooperationCompanyBean> data) throws Exception {
                // Only the page's results list reaches the view; the page's refresh and load-more
                // flags are dropped here, unlike in CooperationCompanyPresenter.
                mIView.getCooperationListSuccess(data.getResults());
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

    /**
     * 删除
     * @param id
     */
    @Override
    public void delPur(String id) {
        if(mIView==null|| mIModel==null)
            return;
        // A plain Observer is used instead of BaseObserver so that a response whose isSuccess is
        // false can be sent to onErrorHandle as a toast; the view then gets no failure callback.
        mIModel.delPur(id).compose(RxScheduler.rxSchedulerTransform()).compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown when the subscription starts, so every terminal path
                        // below has to reach dismissLoadingDialog.
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            mIView.delPurSuccess();
                        }else{
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // RxJava delivers either onError or onComplete but never both, so this
                        // explicit call is what dismisses the loading dialog after a failure;
                        // without it the dialog would stay up.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 结束
     * @param id
     * @param remarks
     */
    @Override
    public void endPur(String id, String remarks) {
        if(mIView==null|| mIModel==null)
            return;
        // Same flow as delPur: remarks go to the model unchanged, and the view hears only
        // endPurSuccess, with everything else shown as a toast.
        mIModel.endPur(id,remarks).compose(RxScheduler.rxSchedulerTransform()).compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            mIView.endPurSuccess();
                        }else{
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }




    /**
     * 失败
     * @param baseResponse
     */
    private void onErrorHandle(BaseResponse baseResponse) {
        // Shows the server's message, falling back to "服务器连接失败" when the message is null or empty
        // (for example, a message of "" gives the fallback); any exception raised while toasting
        // is caught and printed, so error reporting never throws back into the observer.
        try {
            //处理错误
            ToastUtil.showToast(baseResponse.getMessage()==null||StringUtil.isEmpty(baseResponse.getMessage())?"服务器连接失败":baseResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异常错误处理
     * @param e
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            // The order of the checks matters: ApiException is tested first so that server-side
            // errors keep their own message, then known network exception types get one shared
            // toast, and anything else gets a generic toast.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {//token过期 重新登录
                    ToastUtil.showToast("token过期，请重新登陆");
                    // On an overdue token, the presenter only shows a toast and posts
                    // TokenEvent.Token on RxBus2; the re-login itself is left to subscribers of
                    // that event.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else if(StringUtil.isEmpty(e.getMessage())){
                    ToastUtil.showToast("访问失败");
                }else {
                    ToastUtil.showToast(e.getMessage());
                }
            }else if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof HttpException
                    || e instanceof UnknownHostException) {
                // Retrofit's HttpException, which signals a non-2xx HTTP status, is grouped with
                // the connection and timeout types, so an HTTP error status is shown as "网络异常"
                // rather than with any server message.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
