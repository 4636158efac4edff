package com.norbevan.zhixin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务
 * The service the push SDK runs in (AppApplication passes it to PushManager.initialize). The
 * app adds nothing to it: all push work is the SDK's, and nothing binds to it.
 */
public class GeTuiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses any binding; the service can only be started.
        return null;
    }
}
