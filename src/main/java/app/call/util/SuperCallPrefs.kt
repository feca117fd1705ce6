package app.call.util

import android.content.Context
import android.content.SharedPreferences
import com.music.qishui.MyApplication

/**
 * The call show's preferences: "sp_video_key" holds the path of the video shown on incoming calls.
 */
object SuperCallPrefs {
    /**
     * Opened on first access, so the application context must exist by then.
     */
    @JvmField
    val sp: Lazy<SharedPreferences> = lazy {
        MyApplication.getAppContext().getSharedPreferences("super_call", Context.MODE_PRIVATE)
    }
}
