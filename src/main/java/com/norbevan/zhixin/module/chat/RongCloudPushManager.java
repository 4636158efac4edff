/*
 * A single shared manager wraps RongIM for the app. appInitRongIM configures and initialises the
 * SDK, but only in the app's own process or the "io.rong.push" process. rongImLogin connects with
 * a token and reports through LoginCallback. On success it registers the unread-count listener,
 * after a 500 ms delay, and the user info provider. Unread counts are kept in the static
 * UN_READ_COUNT and broadcast on RxBus2 as a RongCloudEvent. The provider returns a placeholder at
 * once and loads the real profile in the background, then refreshes RongIM's cache.
 */
package com.norbevan.zhixin.module.chat;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.ttsea.jrxbus2.RxBus2;
import com.norbevan.baselib.entity.base.BaseObserver;
import com.norbevan.baselib.http.RetrofitFactory;
import com.norbevan.baselib.rx.RxScheduler;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.zhixin.api.QuestionAnswerApi;
import com.norbevan.zhixin.bean.OtherUserDetailsBean;
import com.norbevan.zhixin.module.chat.receiver.RongCloudEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongCloudPushManager {
    /**
     * The last unread total reported by RongIM; it stays 0 until the listener first fires, and any
     * class can read or write it.
     */
    public static int UN_READ_COUNT;

    private static RongCloudPushManager sManager;
    /**
     * Created lazily on the provider's first call and reused afterwards.
     */
    private QuestionAnswerApi getUserInfoApi;
    /**
     * Each change both updates UN_READ_COUNT and posts an event, so screens can read the value or
     * subscribe to it.
     */
    private RongIM.OnReceiveUnreadCountChangedListener mCountListener = new RongIM.OnReceiveUnreadCountChangedListener() {
        @Override
        public void onMessageIncreased(int i) {
            LogUtil.e("未读消息数量： " + i);
            UN_READ_COUNT = i;
            RxBus2.getInstance().post(new RongCloudEvent(RongCloudEvent.UN_READ_COUNT, i));
        }
    };
    /**
     * RongIM gets an immediate placeholder that uses userId as the name, with an empty URI; the
     * real profile arrives later through refreshUserInfoCache.
     */
    private RongIM.UserInfoProvider userInfoProvider = new RongIM.UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String userId) {
            LogUtil.d("RongIM.UserInfoProvider--userId:" + userId);
            if (getUserInfoApi == null) {
                getUserInfoApi = RetrofitFactory.getInstance().createApi(QuestionAnswerApi.class);
            }
            getUserInfoApi.getOtherUserDetails(userId)
                    .compose(RxScheduler.<OtherUserDetailsBean>rxSchedulerTransform())
                    .subscribe(new BaseObserver<OtherUserDetailsBean>() {
                        @Override
                        protected void onStart() {

                        }

                        @Override
                        protected void onSuccess(OtherUserDetailsBean otherUserDetailsBean) throws Exception {
                            // A null head url becomes "", so Uri.parse always receives a string.
                            String headurl = otherUserDetailsBean.getHeadurl() == null ? "" : otherUserDetailsBean.getHeadurl();
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(otherUserDetailsBean.getId(), otherUserDetailsBean.getNickName(), Uri.parse(headurl)));
                        }

                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        protected void onError(String errorMsg) throws Exception {
                            super.onError(errorMsg);
                            LogUtil.e(errorMsg);
                        }
                    });

            // Returned before the request above finishes, so early displays show the raw userId
            // until the cache refresh lands.
            return new UserInfo(userId, userId, Uri.parse(""));
        }
    };


    private RongCloudPushManager() {
    }

    /**
     * Lazily creates the shared instance on first call, checking again inside the lock.
     */
    public static RongCloudPushManager getRongCloudPushManagerInstance() {
        if (sManager == null) {
            synchronized (RongCloudPushManager.class) {
                if (sManager == null) {
                    sManager = new RongCloudPushManager();
                }
            }
        }
        return sManager;
    }

    public void appInitRongIM(Context context, String packageName) {
        // Compares the current process name with the package name or the push process. If no name
        // is found, getCurProcessName returns null, the comparisons are false, and RongIM is not
        // initialised.
        if (packageName.equals(getCurProcessName(context)) || "io.rong.push".equals(getCurProcessName(context))) {
            // Server addresses are set before init, so the SDK starts against these hosts.
            RongIM.setServerInfo("nav.cn.ronghub.com", "up.qbox.me");
            RongIM.init(context);
            // im 链接状态监听
            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    LogUtil.e("ConnectionStatus=  " + connectionStatus);
                }
            });
            LogUtil.e("注册融云");
        }
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or null if none
     * matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }


    /**
     * 融云登录
     */
    public void rongImLogin(final String rongCloudToken, final LoginCallback callback) {

        // A null or empty token fails at once without contacting RongIM.
        if (rongCloudToken != null && rongCloudToken.length() != 0) {
            RongIM.connect(rongCloudToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtil.d("[RongIM] token过期了");
                    callback.failed("融云token过期");
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.d("[RongIM] onSuccess=   " + s);
                    // The unread listener and user provider are registered only after a successful
                    // connection.
                    initUnreadCountListener();

                    // Passing true asks RongIM to cache the user info it receives from the
                    // provider.
                    RongIM.setUserInfoProvider(userInfoProvider,true);

                    // s is the connected RongCloud user id; SplashActivity saves it as rongyunId.
                    callback.success(s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.e("[RongIM] errorCode=   " + errorCode);
                    callback.failed("融云登录失败:" + errorCode);
                }
            });
        } else {
            callback.failed("融云Token有误");
        }
    }

    /**
     * 初始化未读消息数量监听
     */
    public void initUnreadCountListener() {
        // Only these five conversation types count toward the unread total.
        final Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE};
        // new Handler() binds to the calling thread's looper, so this method must run on a thread
        // that has one; the listener is attached 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RongIM.getInstance().setOnReceiveUnreadCountChangedListener(mCountListener, conversationTypes);
            }
        }, 500);

    }

    /**
     * success receives the connected user id, and failed receives a readable error message.
     */
    public interface LoginCallback {
        void success(String msg);

        void failed(String msg);
    }
}
