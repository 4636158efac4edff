package com.norbevan.zhixin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.SpUtil;

/**
 * 个推事件服务
 * The push SDK starts this service (registered with PushManager.registerPushIntentService) with
 * the client id in the extra PushManager.EXTRA_CLIENT_ID. The id is kept in SpUtil as "getuiCid",
 * which login sends to the server so pushes reach this device.
 */
public class GeTuiEventService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This guards against a null intent. An empty or missing id leaves the stored "getuiCid"
        // unchanged.
        String clientId = intent == null ? null : intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId)) {
            LogUtil.d("getui onReceiveClientId:" + clientId);
            SpUtil.putString(getApplicationContext(), "getuiCid", clientId);
        }
        // stopSelf(startId) stops the service only if no newer start has arrived. START_NOT_STICKY
        // keeps the system from restarting it with no intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
