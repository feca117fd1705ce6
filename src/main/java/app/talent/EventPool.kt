package app.talent

import com.google.gson.internal.LinkedTreeMap

class EventPool {
    /**
     * Events keyed by id string, in key order.
     */
    var events = LinkedTreeMap<String, Event>()
    val branches = ArrayList<TalentItem>()
}
