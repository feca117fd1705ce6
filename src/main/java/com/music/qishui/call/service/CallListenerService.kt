/*
 * Ties a CallStateListener's lifetime to the service's: onCreate registers it for call-state
 * events, and onDestroy passes the same instance with LISTEN_NONE to stop them.
 */
package com.music.qishui.call.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.call.phone.CallStateListener

/**
 * Bound by CallServiceConnector; while it runs, call states reach CallStateListener.
 */
class CallListenerService : Service() {
    private var listener: CallStateListener? = null

    override fun onCreate() {
        super.onCreate()
        listener = CallStateListener(this)
        telephonyManager().listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * The returned Binder has no methods, so binding only keeps the service running.
     */
    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onDestroy() {
        telephonyManager().listen(listener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    private fun telephonyManager() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
