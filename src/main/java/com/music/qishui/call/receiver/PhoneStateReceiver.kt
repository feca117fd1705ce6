/*
 * Turns phone-state and outgoing-call broadcasts into calls on CallManager and
 * FloatingWindowManager. onReceive filters the action, picks a state and a number, and hands them
 * to dealWithCallAction. On ringing it shows the caller, and for an outgoing call it shows the
 * floating window. On idle it ends the call and hides the window, and on off-hook it marks the
 * call accepted.
 */
package com.music.qishui.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import app.call.phone.CallManager
import app.call.window.FloatingWindowManager

private const val TAG = "TEL-PhoneStateReceiver"
private const val ACTION_NEW_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL"
private const val ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE"
/**
 * A state of its own for outgoing calls, kept apart from the TelephonyManager values 0, 1 and 2 so
 * one when can switch on both.
 */
private const val CALL_STATE_OUTGOING = 1000

class PhoneStateReceiver : BroadcastReceiver() {
    fun dealWithCallAction(state: Int?, phoneNumber: String?) {
        Log.d(TAG, "dealWithCallAction: state: $state, phoneNumber: $phoneNumber")
        when (state) {
            //1为响铃状态，响铃时表示有未接电话
            TelephonyManager.CALL_STATE_RINGING -> {
                CallManager.getInstance().showCaller(phoneNumber)
            }
            //1000为外拨
            CALL_STATE_OUTGOING -> {
                CallManager.getInstance()
                // An outgoing call with a null or empty number opens no window.
                if (!phoneNumber.isNullOrEmpty()) {
                    FloatingWindowManager.getInstance().show(phoneNumber, false)
                }
            }
            //0为空闲状态，表示无电话状态（可能正在通话，但已挂断）
            TelephonyManager.CALL_STATE_IDLE -> {
                CallManager.getInstance().userEndCall()
                FloatingWindowManager.getInstance().dismiss()
            }
            //2为接通状态，表示正在通话中
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                CallManager.getInstance().userAccept()
            }
            else -> {
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive: ${intent?.action}")
        context?.also {
            val action = intent?.action
            // Any other action returns from the also block, so nothing further is done.
            if (ACTION_NEW_OUTGOING_CALL != action && ACTION_PHONE_STATE != action) {
                return@also
            }
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                //是否是外拨
                val outgoingCall = ACTION_NEW_OUTGOING_CALL.equals(action, ignoreCase = true)
                val phoneCallState = telephonyManager.callState
                // An outgoing-call broadcast overrides the telephony state: even while the phone
                // reports IDLE (0), NEW_OUTGOING_CALL yields 1000 and takes the outgoing branch.
                val callState =
                    if (outgoingCall) CALL_STATE_OUTGOING else phoneCallState
                // The number may be null, for example when the sender leaves it out, and null is
                // passed on as it is. An incoming call's number comes as EXTRA_INCOMING_NUMBER.
                val phoneNumber = intent?.getStringExtra(
                    if (outgoingCall) "android.intent.extra.PHONE_NUMBER" else TelephonyManager.EXTRA_INCOMING_NUMBER)
                dealWithCallAction(callState, phoneNumber)
            } catch (e: Exception) {
                // Errors such as a failed cast are logged rather than rethrown.
                Log.e(TAG, "onReceive: error", e)
            }
        }

    }
}
