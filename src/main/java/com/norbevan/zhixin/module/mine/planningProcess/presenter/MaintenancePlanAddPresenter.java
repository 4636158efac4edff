/*
 * Submits a new service record built from nine form fields and reports the outcome to the view.
 * insertServiceInfo passes the model's observable through the shared scheduler transform and the
 * view's lifecycle binding. It shows a loading dialog on subscribe and hides it on completion or
 * error. A response flagged successful calls addSuccess; an unsuccessful response goes to
 * onErrorHandle and a thrown error goes to onConnentFailedHandle, and both of these only show a
 * toast. mIView and mIModel come from the base presenter and must both be set, or the call does
 * nothing.
 */
package com.norbevan.zhixin.module.mine.planningProcess.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.mine.planningProcess.contract.MaintenancePlanAddContract;
import com.norbevan.zhixin.module.mine.planningProcess.model.MaintenancePlanAddModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class MaintenancePlanAddPresenter extends MaintenancePlanAddContract.IMaintenancePlanAddPresenter {


    /**
     * Factory that returns a new presenter on every call; no instance is shared.
     */
    public static MaintenancePlanAddPresenter newInstance() {
        return new MaintenancePlanAddPresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public void insertServiceInfo(int type, String name, String contact, String tel, String address, String remark, String beginTime, String endTime, String picUrl) {
        // If either the view or the model is not attached, the request is dropped silently, so the
        // view gets neither a dialog nor a callback.
        if (mIView == null || mIModel == null)
            return;

        mIModel.insertServiceInfo(type, name, contact, tel, address, remark, beginTime, endTime, picUrl)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The dialog opens as soon as the subscription starts, before any result
                        // arrives.
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mIView.addSuccess();

                        } else {
                            // A response that arrives but is not flagged successful does not reach
                            // onError, so addSuccess is skipped and only the server message is
                            // toasted.
                            onErrorHandle(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // RxJava never calls onComplete after onError, so it is called by hand
                        // here; without this the loading dialog would stay open after a failure.
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();

                    }
                });
    }

    @Override
    public MaintenancePlanAddContract.IMaintenancePlanAddModel getModel() {
        // Builds a new model on each call rather than caching one.
        return MaintenancePlanAddModel.newInstance();
    }


    /**
     * 状态码异常处理，只给出提示
     */
    private void onErrorHandle(BaseResponse result) {
        // Any exception while reading the message or toasting is caught and printed, so it cannot
        // escape from the observer's onNext.
        try {
            String resultMsg = result.getMessage();
            // A null or empty server message is replaced by a fixed fallback text, so the user
            // always sees a toast.
            if (resultMsg == null || StringUtil.isEmpty(resultMsg)) {
                resultMsg = "服务器连接失败";
            }
            ToastUtil.showToast(resultMsg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络连接异常处理
     */
    private void onConnentFailedHandle(Throwable e) {
        // The try/catch keeps this method from throwing, which matters because onError calls
        // onComplete right after it to dismiss the dialog.
        try {
            if (e instanceof ApiException) {
                // An expired token shows a toast and also posts TokenEvent.Token on RxBus2, so any
                // subscriber elsewhere can react to the expiry.
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    if (StringUtil.isEmpty(e.getMessage())) {
                         ToastUtil.showToast("访问失败");
                    }else {
                        ToastUtil.showToast(e.getMessage());
                    }

                }
            } else if (e instanceof ConnectException) {
                 // The six network-level exception types in this chain all map to the same generic
                 // network message, so their order does not change the result.
                 ToastUtil.showToast("网络异常");
            } else if (e instanceof TimeoutException) {
                 ToastUtil.showToast("网络异常");
            } else if (e instanceof SocketTimeoutException) {
                 ToastUtil.showToast("网络异常");
            } else if (e instanceof NetworkErrorException) {
                 ToastUtil.showToast("网络异常");
            } else if (e instanceof HttpException) {
                 ToastUtil.showToast("网络异常");
            } else if (e instanceof UnknownHostException) {
                 ToastUtil.showToast("网络异常");
            } else {
                 // Any other throwable, including runtime errors from the stream, gets a separate
                 // connection-failure message.
                 ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
