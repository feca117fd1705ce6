package com.music.qishui.call.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.foreground.ForegroundFinisher

/**
 * Brings the app to the foreground for a moment and finishes itself.
 */
class ForegroundActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posting defers the finisher until the window is attached, after onCreate has returned.
        window.decorView.post(ForegroundFinisher(this))
    }
}
