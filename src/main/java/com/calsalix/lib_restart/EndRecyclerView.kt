/*
 * A RecyclerView that reports the end of every touch gesture: each ACTION_UP reaching
 * dispatchTouchEvent calls the listener given to setListener before normal dispatch runs.
 */
package com.calsalix.lib_restart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class EndRecyclerView constructor(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private var listener: OnClickListener? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_UP) {
            listener?.onClick(this)
        }


        // The event is still passed on, so scrolling and child clicks work as usual.
        return super.dispatchTouchEvent(event)
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }


}
