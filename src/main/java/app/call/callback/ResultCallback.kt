/*
 * Declares a single callback that reports whether an operation succeeded.
 */
package app.call.callback

interface ResultCallback {
    fun onResult(success:Boolean);
}
