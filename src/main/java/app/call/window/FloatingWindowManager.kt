package app.call.window

import android.content.Context
import android.util.Log

class FloatingWindowManager {
    private var videoUrl = "http://mp4.vjshi.com/2013-05-28/2013052815051372.mp4"

    val context: Context?
        get() {
            // Always null, so callers can never get a Context from this getter.
            return null
        }

    fun show(number: String?, force: Boolean) {
        // show currently only logs; force is not read.
        Log.d(TAG, "show: number: $number, hasShow: $hasShown")
    }


    companion object {
        private const val TAG = "TEL-FloatingWindowM::"
        /**
         * Stored on the companion, so it is shared by all instances rather than held per window.
         */
        private var hasShown = false


        val instance: Lazy<FloatingWindowManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                FloatingWindowManager()
            }

        fun getInstance(): FloatingWindowManager {
            return instance.value
        }
    }
}
