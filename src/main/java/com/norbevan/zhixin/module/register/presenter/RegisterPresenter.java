/*
 * Presenter for the registration screen. register and getcode each send the model's request
 * through the shared scheduler transformer and the view's bindToLife, and show a loading dialog
 * while it runs. The response map's code field decides between a view callback and onErrorHandle,
 * which shows the returned message as a toast. Stream errors go to onConnentFailedHandle, which
 * chooses a message by exception type and may post a token event on the bus.
 */
package com.norbevan.zhixin.module.register.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.register.Model.RegisterModel;
import com.norbevan.zhixin.module.register.contract.RegisterContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 注册
 */
public class RegisterPresenter extends RegisterContract.IRegisterPresenter {

    public static RegisterPresenter newInstance(){
        return new RegisterPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void register(String phone, String pwd, int type, String code,String inviteCode) {
        // Skipped entirely when the view or the model is not attached.
        if (mIView != null && mIModel != null){
            mIModel.register(phone,pwd,type,code,inviteCode)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // Success means a code equal to the String "0"; any other value sends
                            // the message field to onErrorHandle.
                            if ("0".equals(value.get("code"))){
                                mIView.registerSuccess();
                            }else {
                                onErrorHandle((String) value.get("message"));
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An errored stream never calls onComplete, so it is called directly
                            // here to dismiss the dialog after the toast.
                            onConnentFailedHandle(e);
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            mIView.dismissLoadingDialog();

                        }
                    });
        }
    }

    @Override
    public void getcode(String phone) {
        if (mIView != null && mIModel != null){
            mIModel.getCode(phone)
                    .compose(RxScheduler.rxSchedulerTransform())
                    .compose(mIView.bindToLife())
                    .subscribe(new Observer<Map>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mIView.showLoadingDialog();
                        }

                        @Override
                        public void onNext(Map value) {
                            // Same success rule as register: only a String "0" code triggers
                            // getCodeSuccess.
                            if ("0".equals(value.get("code"))){
                                mIView.getCodeSuccess();
                            }else {
                                onErrorHandle((String) value.get("message"));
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
    }

    @Override
    public RegisterContract.IRegisterModel getModel() {
        // Returns a new RegisterModel on each call.
        return RegisterModel.newInstance();
    }

    /**
     * 错误信息的处理
     */
    private void onErrorHandle(String msg) {
        // Falls back to a fixed message when the server sent a null or empty message, so the toast
        // is never empty.
        ToastUtil.showToast(msg==null||msg.length()==0?"服务器连接失败":msg);
    }

    /**
     * 网络连接的错误的信息处理
     *
     * @param throwble
     */
    private void onConnentFailedHandle(Throwable throwble) {
        // The whole dispatch sits in a try/catch, so a failure while showing a toast or posting an
        // event is only printed and does not escape from onError.
        try {
            if (throwble instanceof ApiException) {
                // 如果该异常是token过期的异常，则需要重新登陆
                if (((ApiException) throwble).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Posting TokenEvent.Token on RxBus2 lets another subscriber act on the
                    // expired token; this presenter itself only shows the toast.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    // Other ApiExceptions show their own message, or a fixed fallback when that
                    // message is empty.
                    if (StringUtil.isEmpty(throwble.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(throwble.getMessage());
                    }
                }
            } else {
                // The connection, timeout, socket timeout, network, HTTP and host-lookup types all
                // show the same network message, so the order of these checks does not change the
                // result. Any other throwable gets a generic server-connection message.
                if (throwble instanceof ConnectException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof TimeoutException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof SocketTimeoutException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof NetworkErrorException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof HttpException) {
                    ToastUtil.showToast("网络异常");
                } else if (throwble instanceof UnknownHostException) {
                    ToastUtil.showToast("网络异常");
                } else {
                    ToastUtil.showToast("连接服务器失败");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
