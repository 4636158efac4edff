/*
 * Checks how BaseObserver turns failed requests into toasts and when it posts a TokenEvent.Token,
 * using real model calls against the test backend. A listener registered on RxBus2 counts the
 * token events. await subscribes each call the way presenters do and waits until onFinish, so each
 * assertion reads the toast of a finished request. Three failures run in order: no stored token, a
 * wrong password, and a port with nothing listening.
 */
package com.norbevan.zhixin.base;

import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.entity.base.BaseResponse;
import com.norbevan.baselib.event.TokenEvent;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.zhixin.AppTestBase;
import com.norbevan.zhixin.module.login.model.LoginModel;
import com.norbevan.zhixin.module.questionanswer.model.QuestionAnswerModel;
import com.ttsea.jrxbus2.RxBus2;
import com.ttsea.jrxbus2.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/**
 * BaseObserver's error mapping, fed by real model calls as the presenters subscribe them.
 */
public class BaseObserverTest extends AppTestBase {

    /** Stands in for the app's TokenEvent subscriber (MainActivity). */
    public static class TokenListener {
        /**
         * Counts token events; exactly one is expected across all three failures.
         */
        int received;

        @Subscribe
        public void onToken(TokenEvent.Token event) {
            received++;
        }
    }

    @Test
    public void errorsBecomeToastsAndOnlyCode7PostsTokenEvent() throws Exception {
        TokenListener listener = new TokenListener();
        // Unregistered in the finally block so the listener never outlives this test.
        RxBus2.getInstance().register(listener);
        try {
            // no token stored: the server answers "7"
            await(QuestionAnswerModel.newInstance().getArticleCount());
            waitUntil("TokenEvent.Token", () -> listener.received == 1);
            assertEquals("token过期，请重新登陆", ShadowToast.getTextOfLatestToast());

            // another code: the server's message is shown
            await(LoginModel.newInstance().login("13800000001", "wrong", ""));
            assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

            // nothing listens on the port: a connection failure
            int closedPort;
            // Binding port 0 picks a free port, and closing the socket when the try ends leaves
            // nothing listening there.
            try (ServerSocket socket = new ServerSocket(0)) {
                closedPort = socket.getLocalPort();
            }
            RetrofitFactory.sBaseUrl = "http://127.0.0.1:" + closedPort + "/";
            await(LoginModel.newInstance().login("13800000001", "123456", ""));
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());

            // Still 1: the password and connection failures only show toasts.
            assertEquals(1, listener.received);
        } finally {
            RxBus2.getInstance().unRegister(listener);
        }
    }

    /** Subscribes as the presenters do (RxScheduler, a BaseObserver) and waits for onFinish. */
    private <T> void await(Observable<BaseResponse<T>> call) {
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals.
        final boolean[] finished = new boolean[1];
        call.compose(RxScheduler.<BaseResponse<T>>rxSchedulerTransform())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onFinish() {
                        finished[0] = true;
                    }

                    @Override
                    protected void onSuccess(T t) {
                    }
                });
        waitUntil("the request to end", () -> finished[0]);
    }
}
