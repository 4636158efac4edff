/*
 * Sends profile edits to the model as RxJava requests and reports each outcome to the view. Every
 * public method does nothing if the view or the model is unset. Otherwise it runs the model's
 * observable through the shared scheduler transform and the view's bindToLife, shows a loading
 * dialog on subscribe and hides it on completion or error. A response whose isSuccess is true
 * calls alterInfoSuccess. A failed response or a thrown error goes to one of the two private
 * handlers, which show a toast and, for an expired token, also post an event on RxBus2.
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
import com.norbevan.zhixin.module.mine.userSetting.contract.AlterMineInfoContract2;
import com.norbevan.zhixin.module.mine.userSetting.model.AlterMineInfoModel2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * The seven request methods share one observer shape and differ only in the model call they start,
 * so a change to the dialog or error handling must be made in each observer.
 */
public class AlterMineInfoPresenter2 extends AlterMineInfoContract2.IAlterMineInfoPresenter2 {

    public static AlterMineInfoPresenter2 newInstance() {
        return new AlterMineInfoPresenter2();
    }


    @Override
    public void changeCompanyNameShowStatus(int status) {
        // Returning here means no request is sent and no dialog or toast appears, so a call made
        // before the view and model are set, or after they are cleared, is silently dropped.
        if (mIView == null || mIModel == null) {
            return;
        }

        // The scheduler transform is applied first and bindToLife second, so the lifecycle binding
        // wraps the already scheduled stream; the status value is passed to the model unchanged.
        mIModel.changeCompanyNameShowStatus(status).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown on subscribe, before the request runs, so the dialog covers the
                        // whole round trip; onComplete or onError must hide it.
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only isSuccess decides the branch: a response that arrives but reports
                        // failure never reaches alterInfoSuccess and only produces a toast.
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
                        } else {
                            onErrorHandle(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onComplete after onError, so it is called by hand
                        // here to hide the loading dialog; without it the dialog would stay on
                        // screen after a network failure.
                        onConnentFailedHandle(e);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on a normal finish, and is also reached from onError,
                        // so this is the one place the dialog is hidden.
                        mIView.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void changeRealNameShowStatus(int status) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same flow as changeCompanyNameShowStatus; only the model request differs, and the view
        // hears about success through the same alterInfoSuccess callback.
        mIModel.changeRealNameShowStatus(status).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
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
    public void alterNickName(String name) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // The name string is passed to the model as given, with no empty or null check here; any
        // validation must happen in the caller or the model.
        mIModel.alterNickName(name).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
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
    public void alterRealName(String name) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same request-and-report flow as alterNickName, sending the real name instead.
        mIModel.alterRealName(name).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
                        } else {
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

    @Override
    public void alterCompanyName(String name) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same request-and-report flow, sending the company name; success still reports through
        // the shared alterInfoSuccess callback, so the view cannot tell which field changed from
        // the callback alone.
        mIModel.alterCompanyName(name).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
                        } else {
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

    @Override
    public void alterIntroduction(String introduction) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same flow, sending the introduction text unchanged.
        mIModel.alterIntroduction(introduction).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
                        } else {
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

    @Override
    public void alterUserInfo(String name, int age, String introduction) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Sends name, age and introduction in a single request, so the three fields succeed or
        // fail together and the view gets one alterInfoSuccess or one toast.
        mIModel.alterUserInfo(name, age, introduction).compose(RxScheduler.rxSchedulerTransform())
                .compose(mIView.bindToLife())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mIView.showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mIView.alterInfoSuccess();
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
    public AlterMineInfoContract2.IAlterMineInfoModel2 getModel() {
        // Each call builds a new model instance rather than returning a stored one.
        return AlterMineInfoModel2.newInstance();
    }

    @Override
    public void onStart() {
    }

    /**
     * Handles a response that arrived but reported failure: it shows the server's message, or a
     * fixed fallback text when that message is null or empty. Any exception from building or
     * showing the toast is caught and printed, so it never propagates back into the observer.
     */
    private void onErrorHandle(BaseResponse response) {
        try {
            ToastUtil.showToast(response.getMessage() == null || StringUtil.isEmpty(response.getMessage()) ? "服务器连接失败" : response.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a thrown error to a toast in three tiers. An ApiException is checked for an expired
     * token first. Then the common connection, timeout, unknown-host and HTTP exceptions share one
     * network toast. Anything else gets a generic connection-failure toast. The whole body is
     * wrapped in a catch so the handler itself cannot throw.
     */
    private void onConnentFailedHandle(Throwable e) {
        try {
            if (e instanceof ApiException) {
                // The token check must come before the message branch; otherwise an expired-token
                // error would just show its message and never post the event.
                if (((ApiException) e).isTokenOverdue()) {
                    ToastUtil.showToast("token过期，请重新登陆");
                    // Posts a TokenEvent.Token on the RxBus2 singleton so any subscriber to that
                    // event can react; the presenter itself does nothing more about the token.
                    RxBus2.getInstance().post(new TokenEvent.Token());
                } else {
                    // An ApiException with an empty message falls back to a fixed text instead of
                    // showing a blank toast.
                    if (StringUtil.isEmpty(e.getMessage())) {
                        ToastUtil.showToast("访问失败");
                    } else {
                        ToastUtil.showToast(e.getMessage());
                    }
                }
            } else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException ||
                    e instanceof NetworkErrorException || e instanceof HttpException ||
                    e instanceof UnknownHostException) {
                ToastUtil.showToast("网络异常");
            } else {
                // Reached for any error that is neither an ApiException nor one of the listed
                // network exception types.
                ToastUtil.showToast("连接服务器失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
