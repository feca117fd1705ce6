/*
 * Binds through the application context with BIND_AUTO_CREATE, so the service is created if needed
 * and the binding is tied to the process rather than an activity. The one shared connection only
 * logs; no binder is kept.
 */
package app.call.binder

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import com.music.qishui.MyApplication

/**
 * Binds the call listener service to the application, so it keeps listening for call states.
 */
object CallServiceConnector {
    private const val TAG = "TEL-CallServiceConnector"

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.d(TAG, "onServiceConnected: $name")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d(TAG, "onServiceDisconnected: $name")
        }
    }

    fun bindCallService(intent: Intent) {
        // Each call binds again with the same connection object.
        MyApplication.getAppContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
