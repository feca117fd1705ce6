/*
 * Declares a single callback that receives a telecom Call together with an integer state.
 */
package app.call.callback

import android.telecom.Call

interface CallChangeListener {
    fun onCallChanged(call:Call,state:Int);
}
