/*
 * Adapts an RxJava Observer of BaseResponse into simpler hooks. It calls onStart on subscription
 * and onSuccess with the unwrapped data. A failure is routed to one message hook chosen by its
 * type, and onFinish runs after completion or after an error is handled. By default, messages are
 * shown as toasts. An ApiException carrying the token-expired code instead goes to onCodeOverdue,
 * which also posts a TokenEvent.Token on RxBus2 so other code can react. Subclasses implement the
 * three abstract hooks and may override the message hooks.
 */
package com.norbevan.baselib.entity.base;

import android.accounts.NetworkErrorException;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.ApiException;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.StringUtil;
import com.norbevan.baselib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

        onStart();

    }

    @Override
    public void onNext(BaseResponse<T> result) {

        // Any exception thrown by onSuccess is printed and swallowed here, so it never reaches
        // onError or onFinish.
        try {
            onSuccess(result.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {

        try {
            // For server-side failures, an expired token takes priority over the message text. A
            // null or empty message falls back to the generic "访问失败" text.
            if (e instanceof ApiException) {
                if (((ApiException) e).isTokenOverdue()) {
                    onCodeOverdue("token过期，请重新登陆");
                } else if (!StringUtil.isEmpty(e.getMessage())) {
                    onError(e.getMessage());
                } else {
                    onError("访问失败");
                }
            } else if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof SocketTimeoutException ||
                    e instanceof NetworkErrorException || e instanceof HttpException || e instanceof UnknownHostException) {
                onError("网络异常");
            } else {
                LogUtil.e("BaseObserver onError:" + e.getMessage());
                onError("连接服务器失败");
            }

            onFinish();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onComplete() {

        onFinish();

    }

    protected abstract void onStart();

    protected abstract void onFinish();

    protected abstract void onSuccess(T t) throws Exception;

    protected void onCodeOverdue(String msg) throws Exception {
        ToastUtil.showToast(msg);

        RxBus2.getInstance().post(new TokenEvent.Token());
    }

    protected void onCodeMesseng(String msg) throws Exception {
        ToastUtil.showToast(msg);
    }

    protected void onError(String msg) throws Exception {
        ToastUtil.showToast(msg);
    }

}
