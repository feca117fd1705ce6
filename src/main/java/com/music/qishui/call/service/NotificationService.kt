package com.music.qishui.call.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log

private const val TAG = "TEL-NotificationService"

class NotificationService : NotificationListenerService() {

    /**
     * Every posted notification is only logged, with its package, ticker, title and text.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        Log.e(TAG, "Notification posted " + "packageName: ${sbn.packageName} $sbn")
        Log.e(TAG, "Notification posted " + "packageName: ${sbn.notification.tickerText} ")
        Log.d(TAG, "onNotificationPosted: title: ${sbn.notification.extras.get(Notification.EXTRA_TITLE)}")
        Log.d(TAG, "onNotificationPosted: title: ${sbn.notification.extras.get(Notification.EXTRA_TEXT)}")
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        Log.e(TAG, "Notification removed")
    }

}
