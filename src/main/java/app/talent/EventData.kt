package app.talent

import com.google.gson.internal.LinkedTreeMap

/**
 * Event表格(事件資訊)
 */
class EventData(
    id: Int,
    val event: String,
    val include: String,
    val exclude: String,
    val postEvent: String,
    val noRandom: String,
    val effect: LinkedTreeMap<Any, Any>,
    val branch: ArrayList<Any>
)
