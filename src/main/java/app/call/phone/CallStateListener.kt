/*
 * Reacts to telephony call state changes by logging each one and, when the phone rings, handing
 * the number to CallManager for the floating window.
 */
package app.call.phone

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import app.call.window.FloatingWindowManager

class CallStateListener(val context: Context) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)

        Log.d(TAG, "onCallStateChanged: state: $state, phoneNumber: $phoneNumber")

        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // 仅取得单例，不做其他处理
                CallManager.getInstance()
                // getInstance creates each lazy singleton on first use, so these states at least
                // make sure both managers exist.
                FloatingWindowManager.getInstance()
            }

            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // 仅取得单例，不做其他处理
                CallManager.getInstance()
            }

            TelephonyManager.CALL_STATE_RINGING -> {
                // phoneNumber may be null or empty, and showCaller then falls back to its
                // placeholder.
                CallManager.getInstance().showCaller(phoneNumber)
            }
        }
    }

    companion object {
        private const val TAG = "TEL-PhoneStateLisImpl::"

    }
}
