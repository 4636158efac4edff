/*
 * Runs the two password-screen requests, sending a verification code and updating the password,
 * through the model and reports each result to the view. Both follow the same pattern: they skip
 * silently when the view or model is unset, show a loading dialog while the request runs and hide
 * it on completion or error. A successful response calls getCodeSuccess or updateSuccess; failures
 * go to two private toast handlers, and an expired token also posts an event on RxBus2.
 */
package com.norbevan.zhixin.module.mine.userSetting.presenter;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterPasswordContract;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterPasswordModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class AlterPasswordPresenter extends AlterPasswordContract.IAlterPasswordPresenter {

    public static AlterPasswordPresenter newInstance() {
        return new AlterPasswordPresenter();
    }

    @Override
    public AlterPasswordContract.IAlterPasswordModel getModel() {
        // Each call returns a new model instance rather than a stored one.
        return AlterPasswordModel.newInstance();
    }

    @Override
    public void getCode(String phone) {
        // Without both the view and the model, no code request is sent and the caller gets no
        // feedback.
        if (mIView == null || mIModel == null) {
            return;
        }

        // The phone string goes to the model unchecked; success only means the server accepted the
        // request, reported to the view through getCodeSuccess.
        mIModel.getCode(phone).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.getCodeSuccess();
                        } else {
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called by hand because RxJava skips onComplete after onError, and
                        // onComplete is what hides the loading dialog.
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void updatePassWord(String oldPassWord, String newPassWord, String confirmPassWord) {
        if (mIView == null || mIModel == null) {
            return;
        }


        // All three password strings are sent as given; this presenter does not compare the new
        // and confirmation values, so any matching check must happen before this call or on the
        // server.
        mIModel.updatePassWord(oldPassWord, newPassWord, confirmPassWord)
                .compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Only a response whose isSuccess is true reaches updateSuccess; a
                            // failed response is turned into a toast by onErrorHandle.
                            mIView.updateSuccess();
                        } else {
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onConnentFailedHandle(e);
                        // Hides the dialog after a failure, since RxJava will not call onComplete
                        // itself once onError has run.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        mIView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onStart() {

    }


    /**
     * Shows the server's failure message, or a fixed fallback text when it is null or empty;
     * exceptions while showing the toast are printed, not rethrown.
     */
    private void onErrorHandle(BaseResponse response) {
        try {
            ToastUtil.showToast(response.getMessage() == null || StringUtil.isEmpty(response.getMessage()) ? "服务器连接失败" : response.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Classifies a thrown error. An expired-token ApiException gets a toast plus an event, other
     * ApiExceptions show their message or a fallback, the listed network exceptions share one
     * toast, and everything else gets a generic one.
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Posts TokenEvent.Token on the RxBus2 singleton for whichever subscriber
                    // handles expired tokens.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    if (StringUtil.isEmpty(e.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(e.getMessage());
                    }
                }
            } else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException ||
                    e instanceof NetworkErrorException || e instanceof HttpException ||
                    e instanceof UnknownHostException) {
                // One shared toast covers connect, timeout, socket-timeout, network, HTTP and
                // unknown-host failures, so the user cannot tell them apart.
                ToastUtil.showToast("网络异常");
            } else {
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
