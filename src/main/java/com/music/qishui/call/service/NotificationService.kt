package com.music.qishui.call.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log

private const val TAG = "TEL-NotificationService"

class NotificationService : NotificationListenerService() {

    /**
     * Every posted notification is only logged, with its package; its ticker, title and text, which
     * may be private, are not.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        Log.e(TAG, "Notification posted " + "packageName: ${sbn.packageName} $sbn")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        Log.e(TAG, "Notification removed")
    }

}
