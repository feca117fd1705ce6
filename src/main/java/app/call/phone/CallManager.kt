package app.call.phone

import android.text.TextUtils
import app.call.window.FloatingWindowManager

class CallManager {

    fun showCaller(phoneNumber: String?) {
        // Both null and empty numbers count as unknown and show the fixed text instead.
        if (!TextUtils.isEmpty(phoneNumber)) {
            FloatingWindowManager.getInstance().show(phoneNumber, true)
        } else {
            FloatingWindowManager.getInstance().show("未知", true)
        }
    }

    companion object {
        /**
         * SYNCHRONIZED means only one CallManager is ever created, even under concurrent first
         * access.
         */
        val instance: Lazy<CallManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                CallManager()
            }

        fun getInstance(): CallManager {
            return instance.value
        }
    }
}
