/*
 * Stand-in for RongCloud Push 2.x (io.rong.push.notification.PushMessageReceiver): a
 * BroadcastReceiver that hands each broadcast it gets, as a PushNotificationMessage built from the
 * intent's extras, to onNotificationMessageClicked() for the two "clicked" actions and to
 * onNotificationMessageArrived() otherwise. Nothing here sends such broadcasts (no push
 * server), and no default notification handling follows.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getExtras());
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action) || "io.rong.push.intent.MI_MESSAGE_CLICKED".equals(action)) {
            // The results are ignored; in the library, false lets it handle the notification.
            onNotificationMessageClicked(context, message);
        } else {
            onNotificationMessageArrived(context, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
