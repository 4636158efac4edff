/*
 * Drives a bid details screen: it loads one bidding record, loads a list of cooperating companies,
 * and creates a cooperation for a record. Each request checks that the inherited mIModel and
 * mIView are present, builds the model's observable, and composes
 * RxScheduler.rxSchedulerTransform() and the view's bindToLife(). The reads go through
 * BaseObserver and return a message to the view on failure. createCooperation uses a plain
 * Observer that wraps the call in a loading dialog and maps failures to toasts through the private
 * helpers; when the token is overdue, those helpers also post TokenEvent.Token on RxBus2.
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
import com.norbevan.zhixin.module.mine.biddingProcess.contract.BiddingDetailsContract;
import com.norbevan.zhixin.module.mine.biddingProcess.model.BiddingDetailsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 类描述：我的投标下 投标详情  业务逻辑实现类
 */
public class BiddingDetailsPresenter extends BiddingDetailsContract.IBiddingDetailsPresenter {

    /**
     * Static factory; it assigns no fields.
     */
    public static BiddingDetailsPresenter newInstance() {
        return new BiddingDetailsPresenter();
    }

    /**
     * Empty, so the presenter does no start-up work; requests start only from the view's calls.
     */
    @Override
    public void onStart() {

    }

    @Override
    public BiddingDetailsContract.IBiddingDetailsModel getModel() {
        // The model is obtained through BiddingDetailsModel.newInstance().
        return BiddingDetailsModel.newInstance();
    }

    @Override
    public void getBiddingDetailsInfo(String biddingId) {

        // With a null model or view, no request is made and the view gets neither
        // loadDetailsSuccess nor loadDetailsFailed.
        if(mIModel==null||mIView==null)
            return;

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
                // Only the results list is forwarded; the page's refresh and load-more flags are
                // not passed, so the view receives a bare list.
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
     * 创建合作
     * @param biddingId
     */
    @Override
    public void createCooperation(String biddingId) {
        if(mIView==null|| mIModel==null)
            return;
        // A plain Observer is used so that an isSuccess-false response becomes a toast through
        // onErrorHandle; createCooperationSuccess is the only outcome callback the view receives.
        mIModel.createCooperation(biddingId).compose(RxScheduler.rxSchedulerTransform()).compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscription, and both the success path and
                        // the failure path must close it.
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.isSuccess()){
                            mIView.createCooperationSuccess();
                        }else{
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // Because RxJava never calls onComplete after onError, this manual call is
                        // what closes the loading dialog on failure.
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
        // A null or empty server message becomes the fallback toast "服务器连接失败"; exceptions raised
        // while toasting are only printed, so this never throws.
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
            // An ApiException with an overdue token shows a toast and posts TokenEvent.Token on
            // RxBus2. Otherwise it shows its message, or "访问失败" when the message is empty.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {//token过期 重新登录
                    ToastUtil.showToast("token过期，请重新登陆");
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
                // The six listed connection, timeout and HTTP exception types all produce the same
                // "网络异常" toast; retrofit's HttpException counts here even though the server did
                // respond.
                ToastUtil.showToast("网络异常");
            } else {
                // Any other throwable falls through to the generic "连接服务器失败" toast.
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
