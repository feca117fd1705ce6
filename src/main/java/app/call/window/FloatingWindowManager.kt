/*
 * Singleton that owns one overlay window playing a looping video alongside the caller's number.
 * show builds a BaseOverlay from window_call_show, fills in the number and the video, and keeps it
 * in window; dismiss stops playback and clears it. hasShown lives in the companion, is set by show
 * and cleared by dismiss, so a non-forced show is skipped while a window is up.
 */
package app.call.window

import android.content.Context
import android.util.Log
import android.widget.TextView
import android.widget.VideoView
import app.call.util.SuperCallPrefs
import app.util.BaseOverlay
import com.music.qishui.MyApplication
import com.music.qishui.R

class FloatingWindowManager {
    private var videoUrl = "http://mp4.vjshi.com/2013-05-28/2013052815051372.mp4"
    private var window: BaseOverlay? = null

    val context: Context?
        get() {
            return MyApplication.getAppContext()
        }

    /**
     * Shows the call show video over the number; a shown window is only replaced when forced.
     */
    fun show(number: String?, force: Boolean) {
        Log.d(TAG, "show: number: $number, hasShow: $hasShown")
        if (hasShown && !force) {
            return
        }
        // The video path comes from the "sp_video_key" preference; when none is stored, show
        // returns before dismissing, so any existing window stays and hasShown is unchanged.
        videoUrl = SuperCallPrefs.sp.value.getString("sp_video_key", null) ?: return
        dismiss()
        window = object : BaseOverlay(context) {
            override fun initView() {
                windowType = 2
                setContentView(R.layout.window_call_show)
            }

            override fun showError(e: Exception) {
                Log.e(TAG, "show: error", e)
            }
        }.also {
            (it.findViewById(R.id.tv_number) as TextView).text = number
            val videoView = it.findViewById(R.id.video_view) as VideoView
            // Looping is set in the prepared callback because the MediaPlayer only becomes
            // available once the video is prepared.
            videoView.setOnPreparedListener { player -> player.isLooping = true }
            videoView.setVideoPath(videoUrl)
            videoView.start()
            it.show()
        }
        hasShown = true
    }

    fun dismiss() {
        window?.also {
            (it.findViewById(R.id.video_view) as VideoView).stopPlayback()
            it.dismiss()
        }
        window = null
        hasShown = false
    }

    companion object {
        private const val TAG = "TEL-FloatingWindowM::"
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
