/*
 * Stand-in for RongCloud Push 2.x (io.rong.push.notification.PushMessageReceiver): a
 * BroadcastReceiver that hands every broadcast it gets, as a PushNotificationMessage built from the
 * intent's extras, to onNotificationMessageArrived(). Nothing here sends such broadcasts (no push
 * server), and no default notification handling follows.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onNotificationMessageArrived(context, new PushNotificationMessage(intent.getExtras()));
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
