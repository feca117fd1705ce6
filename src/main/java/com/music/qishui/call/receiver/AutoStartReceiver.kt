/*
 * Binds CallListenerService through CallServiceConnector when the custom auto-start action
 * arrives; any other action, or a null context, is ignored.
 */
package com.music.qishui.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.call.binder.CallServiceConnector
import com.music.qishui.call.service.CallListenerService

/**
 * Only a broadcast carrying exactly this action string starts the binding.
 */
private const val ACTION_AUTO_START = "sample.autostart_action"

//开机启动广播
class AutoStartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            ACTION_AUTO_START -> {
                context?.let {
                    CallServiceConnector.bindCallService(Intent(it, CallListenerService::class.java))
                }
            }
        }
    }
}
