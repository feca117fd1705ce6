package app.common.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Press feedback: the view dims while pressed; its own click handling goes on.
 */
@SuppressLint("ClickableViewAccessibility")
fun applyClickEffect(view: View) {
    view.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.7f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        // Returning false leaves the touch unconsumed, so the view's own click still fires.
        false
    }
}

/**
 * Press feedback for icons: the icon shrinks a little while pressed.
 */
@SuppressLint("ClickableViewAccessibility")
fun applyIconClickEffect(view: View) {
    view.setOnTouchListener { v, event ->
        val scale = if (event.action == MotionEvent.ACTION_DOWN) 0.9f else 1f
        v.scaleX = scale
        v.scaleY = scale
        false
    }
}
