/*
 * As the system's in-call service, it stores each live Call in the shared CallHolder under the key
 * that holder.keyOf gives. Every added call gets the one CallStateCallback, so state changes reach
 * the listeners the holder keeps for that key. Removing a call unregisters the callback and drops
 * its entry. Can-add-call changes go to the holder's can-add listeners, and start commands
 * carrying the mute or speaker actions switch mute or the audio route.
 */
package com.music.qishui.call.service

import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.util.Log
import androidx.annotation.RequiresApi
import app.call.callback.CallChangeListener
import app.telecom.call.data.state.holder.CallHolder
import java.util.concurrent.CopyOnWriteArraySet

private const val TAG = "TEL-PhoneCallService"
private const val ACTION_MUTE_ON = "action_mute_on"
private const val ACTION_MUTE_OFF = "action_mute_off"
private const val ACTION_SPEAKER_OFF = "action_speaker_off"
private const val ACTION_SPEAKER_ON = "action_speaker_on"

@RequiresApi(Build.VERSION_CODES.M)
class PhoneCallService : InCallService() {
    /**
     * One callback instance is shared by all calls, so it holds no per-call state, and register
     * and unregister must use this same object.
     */
    val callback: Call.Callback = CallStateCallback()

    override fun onCallAdded(call: Call?) {
        super.onCallAdded(call)
        Log.d(TAG, "onCallAdded: $call")
        if (call == null)
            return
        call.registerCallback(callback)
        CallHolder.instance.also { holder ->
            val key = holder.keyOf(call)
            // A call with a null or blank key still gets the callback but is not stored.
            if (key.isNullOrBlank())
                return@also
            holder.putCall(key, call)
            //holder当前有call,说明有电话接通
            if ((holder.calls?.size ?: 0) > 1) {
                holder.calls?.keys?.find { it != key }?.also {
                    //当前call非挂起状态
                    val currentCall = holder.getCall(it)
                    if (currentCall?.state != Call.STATE_HOLDING) {
                        //hold第一个电话
                        currentCall?.hold()
                    }
                }
            }
        }
    }

    override fun onCallRemoved(call: Call?) {
        super.onCallRemoved(call)
        Log.d(TAG, "onCallRemoved: ")
        if (call == null)
            return
        call.unregisterCallback(callback)
        CallHolder.instance.also { holder ->
            val key = holder.keyOf(call)
            if (key.isNullOrBlank())
                return@also
            holder.removeCall(key)


        }
    }

    override fun onCanAddCallChanged(canAddCall: Boolean) {
        super.onCanAddCallChanged(canAddCall)
        Log.d(TAG, "onCanAddCallChanged: ")
        CallHolder.instance.also { holder ->
            holder.getCanAddListeners().value?.also { set ->
                for (item in set) {
                    // Null entries in the listener set are skipped.
                    item?.also {
                        it.onResult(canAddCall)
                    }
                }
            }
        }
    }

    /**
     * A null or unknown action changes nothing; the default start result is returned in every
     * case.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when(intent?.action) {
            ACTION_MUTE_ON -> {
                setMuted(true)
            }
            ACTION_MUTE_OFF -> {
                setMuted(false)
            }
            ACTION_SPEAKER_OFF -> {
                setAudioRoute(CallAudioState.ROUTE_EARPIECE)
            }
            ACTION_SPEAKER_ON -> {
                setAudioRoute(CallAudioState.ROUTE_SPEAKER)
            }
            else -> {
            }
        }
        Log.d(TAG, "onStartCommand: ")
        return super.onStartCommand(intent, flags, startId)
    }

    class CallStateCallback : Call.Callback() {
        override fun onCallDestroyed(call: Call) {
            call.hold()
            super.onCallDestroyed(call)
        }

        override fun onStateChanged(call: Call?, state: Int) {
            super.onStateChanged(call, state)
            CallHolder.instance.also { holder ->
                if (call == null)
                    return
                val callIdentify = holder.keyOf(call)
                // State changes of calls not stored in the holder, such as those without a usable
                // key, are dropped.
                if (!holder.containsKey(callIdentify))
                    return
                onStateChanged(callIdentify, call, state, holder.getListeners(callIdentify))
            }
        }

        private fun onStateChanged(
            callIdentify: String?,
            call: Call, state: Int, listeners: CopyOnWriteArraySet<CallChangeListener?>?
        ) {
            if (listeners.isNullOrEmpty())
                return
            // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners may add or remove
            // themselves inside onCallChanged.
            for (l in listeners) {
                l?.onCallChanged(call, state)
            }

        }
    }

}
