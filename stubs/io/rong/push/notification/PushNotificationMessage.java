/*
 * Stand-in for RongCloud Push 2.x (io.rong.push.notification.PushNotificationMessage): a push
 * notification, made of the string extras of the broadcast that carried it.
 */
package io.rong.push.notification;

import android.os.Bundle;

import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the library class, it offers no getters.
 */
public class PushNotificationMessage {

    private final Map<String, String> mFields = new TreeMap<>();

    @SuppressWarnings("deprecation")
    public PushNotificationMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                mFields.put(key, value == null ? null : String.valueOf(value));
            }
        }
    }

    @Override
    public String toString() {
        return "PushNotificationMessage" + mFields;
    }
}
