/*
 * Stand-in for the Getui push SDK 3.x (com.igexin.sdk.PushManager). There is no push server:
 * the client id is a random UUID made once per install and kept in this stand-in's own
 * SharedPreferences ("getui_standin", key "clientid").
 * registerPushIntentService(context, cls) keeps cls and starts it with
 * new Intent(context, cls).putExtra("clientid", <client id>);
 * initialize(context, cls) starts the push service with context.startService(new Intent(context, cls)).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    /** Extra of the Intent sent to the registered intent service: the client id (String). */
    public static final String EXTRA_CLIENT_ID = "clientid";

    private static final PushManager sInstance = new PushManager();

    private Class<?> mPushService;
    private Class<?> mIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        mPushService = userServiceClass;
        context.startService(new Intent(context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        mIntentService = userIntentServiceClass;
        Intent intent = new Intent(context, userIntentServiceClass);
        intent.putExtra(EXTRA_CLIENT_ID, getClientId(context));
        context.startService(intent);
    }

    private static synchronized String getClientId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String clientId = sp.getString(EXTRA_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(EXTRA_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }
}
