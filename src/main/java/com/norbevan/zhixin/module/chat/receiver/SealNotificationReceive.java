/*
 * Receives push notifications from the RongCloud push SDK. Both the arrival and click callbacks
 * only log the incoming message and return false, so this receiver reports that it took no action
 * of its own.
 */
package com.norbevan.zhixin.module.chat.receiver;

import android.content.Context;

import com.norbevan.baselib.util.LogUtil;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Module: 融云推送接收器
 */
public class SealNotificationReceive extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // Logs at error level, which keeps the message visible even when lower log levels are
        // filtered out.
        LogUtil.e("[RongIM]  onNotificationMessageArrived" + pushNotificationMessage);
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        LogUtil.e("[RongIM]  onNotificationMessageClicked" + pushNotificationMessage);
        return false;
    }
}
