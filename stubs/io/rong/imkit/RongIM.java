/*
 * Stand-in for RongCloud IMKit 2.x (io.rong.imkit.RongIM). There is no IM server: init, server
 * info, listeners, the user-info provider and cache and the icon flags are only kept.
 * connect(token, callback) answers on the main thread: a null/empty token gives onTokenIncorrect(),
 * any other token connects and gives onSuccess(userId) where the user id is the token string itself
 * (no server to tell which user it stands for); the connection-status listener then hears
 * CONNECTED (and DISCONNECTED on logout()). The unread count is always 0. startPrivateChat() opens
 * rong://<package>/conversation/private?targetId=<id>&title=<title> with ACTION_VIEW.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM sInstance = new RongIM();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static Context sContext;
    private static String sNaviServer;
    private static String sFileServer;
    private static RongIMClient.ConnectionStatusListener sConnectionStatusListener;
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static String sCurrentUserId;

    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private OnReceiveUnreadCountChangedListener mUnreadCountListener;
    private Conversation.ConversationType[] mUnreadCountTypes;
    private boolean mNewComingMessageIcon;
    private boolean mUnreadMessageIcon;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setServerInfo(String naviServer, String fileServer) {
        sNaviServer = naviServer;
        sFileServer = fileServer;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sConnectionStatusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        sUserInfoProvider = userInfoProvider;
        sCacheUserInfo = isCacheUserInfo;
    }

    /**
     * Unlike the library, this never contacts a server and never calls onError.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                    return;
                }
                sCurrentUserId = token;
                if (sConnectionStatusListener != null) {
                    sConnectionStatusListener.onChanged(
                            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onSuccess(token);
            }
        });
    }

    /**
     * This only stores the entry, and nothing here reads the cache. The library uses it to update
     * shown names and portraits.
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Keeps the listener and tells it the current unread count, which is always 0 here.
     */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... conversationTypes) {
        mUnreadCountListener = listener;
        mUnreadCountTypes = conversationTypes;
        if (listener != null) {
            listener.onMessageIncreased(0);
        }
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName() + "/conversation/private?targetId="
                + Uri.encode(targetUserId == null ? "" : targetUserId)
                + "&title=" + Uri.encode(title == null ? "" : title));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void logout() {
        boolean wasConnected = sCurrentUserId != null;
        sCurrentUserId = null;
        if (wasConnected && sConnectionStatusListener != null) {
            sConnectionStatusListener.onChanged(
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    public void enableNewComingMessageIcon(boolean enable) {
        mNewComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        mUnreadMessageIcon = enable;
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
