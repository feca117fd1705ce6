package app.talent

import com.google.gson.internal.LinkedTreeMap

class TalentPool {
    /**
     * Talents keyed by id string, in key order.
     */
    var all = LinkedTreeMap<String, Talent>()
    /**
     * Refilled by TalentClickListener on each confirm.
     */
    val chosen = ArrayList<TalentItem>()
}
