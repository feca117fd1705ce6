/*
 * Singleton that acts on the current calls: it shows the incoming number in the floating window,
 * answers ringing calls and disconnects the calls kept in CallHolder.
 */
package app.call.phone

import android.telecom.Call
import android.telecom.VideoProfile
import android.text.TextUtils
import app.call.window.FloatingWindowManager
import app.telecom.call.data.state.holder.CallHolder

class CallManager {

    fun showCaller(phoneNumber: String?) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            // force is always true here, so a new ring replaces any window already shown.
            FloatingWindowManager.getInstance().show(phoneNumber, true)
        } else {
            // A null or empty number shows a fixed placeholder label instead.
            FloatingWindowManager.getInstance().show("未知", true)
        }
    }

    /**
     * The user took the call: the ringing calls PhoneCallService holds are answered.
     */
    fun userAccept() {
        // A null calls map makes this a no-op, and calls in any state other than ringing are left
        // alone.
        CallHolder.instance.calls?.values?.forEach {
            if (it.state == Call.STATE_RINGING) {
                it.answer(VideoProfile.STATE_AUDIO_ONLY)
            }
        }
    }

    /**
     * The call ended: the calls PhoneCallService still holds are hung up.
     */
    fun userEndCall() {
        CallHolder.instance.calls?.values?.forEach {
            it.disconnect()
        }
    }

    companion object {
        val instance: Lazy<CallManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                CallManager()
            }

        fun getInstance(): CallManager {
            return instance.value
        }
    }
}
