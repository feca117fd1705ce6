/*
 * On each broadcast, collapses the status bar panel by reflection. When the action is the
 * notification-click action, it then opens MainActivity in a new task.
 */
package com.music.qishui.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.music.qishui.MainActivity

private const val TAG = "TEL-NotificationBroad"
private const val ACTION_NOTIFICATION_CLICK = "com.ACTION_NOTIFICATION_CLICK"

/**
 * 点击广播
 */
class NotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        try {
            //it is a samle to hide statusbar
            var statusBarService = context.getSystemService("statusbar")
            // The method is looked up by name; if the service or method is missing, the exception
            // is printed and the click is still handled.
            var collapsePanels = statusBarService!!.javaClass.getMethod("collapsePanels")
            collapsePanels.invoke(statusBarService)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d(TAG, "onReceive: ${intent.action}")
        if (ACTION_NOTIFICATION_CLICK == action) {
            val intent = Intent(context, MainActivity::class.java)
            // The new-task flag is needed because the receiver's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
