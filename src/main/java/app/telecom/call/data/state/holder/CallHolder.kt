/*
 * Calls and their listener sets sit in concurrent maps under one string key, the handle's
 * scheme-specific part (for tel:123 that is "123"). removeCall drops both, so a key's listeners
 * end with its call. The shared instance is created once, under a lock.
 */
package app.telecom.call.data.state.holder

import android.telecom.Call
import androidx.lifecycle.MutableLiveData
import app.call.callback.CallChangeListener
import app.call.callback.ResultCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The calls PhoneCallService is handling, keyed by their number, with the listeners of each call
 * and of the "can add call" state.
 */
class CallHolder {
    /**
     * Every access goes through ?., so if this is set to null, puts are dropped and lookups give
     * null or false.
     */
    var calls: MutableMap<String, Call>? = ConcurrentHashMap()
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArraySet<CallChangeListener?>>()
    private val canAddListeners = MutableLiveData(CopyOnWriteArraySet<ResultCallback?>())

    /**
     * Null when the call has no details or handle.
     */
    fun keyOf(call: Call): String? = call.details?.handle?.schemeSpecificPart

    fun putCall(key: String, call: Call) {
        calls?.put(key, call)
    }

    fun getCall(key: String): Call? = calls?.get(key)

    fun removeCall(key: String) {
        calls?.remove(key)
        listeners.remove(key)
    }

    /**
     * A null key answers false without touching the map.
     */
    fun containsKey(key: String?): Boolean = key != null && calls?.containsKey(key) == true

    /**
     * No set is created here; null when none was stored for the key.
     */
    fun getListeners(key: String?): CopyOnWriteArraySet<CallChangeListener?>? = key?.let { listeners[it] }

    fun getCanAddListeners(): MutableLiveData<CopyOnWriteArraySet<ResultCallback?>> = canAddListeners

    companion object {
        @JvmStatic
        val instance: CallHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallHolder() }
    }
}
