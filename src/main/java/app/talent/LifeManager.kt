/*
 * Holds one run's state as a single shared instance: talent pool, stat store, event registry,
 * achievements and per-talent trigger counts. fetchData fills the stores through loadJson.
 * applyTalents and triggerEvent then test conditions against the same stat store with
 * ConditionChecker and apply effects back into it. Trigger counts live in triggerTalents and
 * persist across applyTalents calls, which limits how often each talent can fire.
 */
package app.talent

import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.data.GsonHolder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import java.io.BufferedReader
import java.io.InputStreamReader

class LifeManager {
    @JvmField
    val startPoints = HashMap<Int, Int>()
    @JvmField
    val talents = TalentPool()
    val properties = StatStore()
    val events = EventRegistry()
    val achievements = AchievementManager()
    /**
     * Maps a talent id string to the number of times it has fired; getTriggerCount reads it and
     * treats an absent id as 0.
     */
    val triggerTalents = HashMap<String, Int>()

    fun loadJson(assetName: String): LinkedTreeMap<String, Any> {
        val sb = StringBuilder()
        // LifeViewModel.appContext must already be set, or !! throws here.
        val assets = LifeViewModel.appContext!!.assets
        // A failure while opening or reading is printed and not rethrown, and whatever text was
        // read so far is still parsed.
        try {
            val br = BufferedReader(
                InputStreamReader(assets.open("$assetName.json"), "utf-8")
            )
            while (true) {
                val line = br.readLine()
                // Reading stops at end of stream; blank lines are kept.
                if (line == null) {
                    break
                }
                // Lines are joined without separators, which JSON allows because whitespace
                // between tokens is optional.
                sb.append(line)
            }
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nested objects come back as LinkedTreeMap, which is the type the is-checks in fetchData
        // and getString/getMap test for.
        return GsonHolder.getInstance().gson.fromJson(
            sb.toString(),
            TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
        )
    }

    /**
     * Passing talentIds first records it under "TLT"; the ids are then read back from that key.
     */
    fun applyTalents(talentIds: ArrayList<Int>? = null): ArrayList<TalentContentBean> {
        if (talentIds != null) {
            properties.addValue("TLT", talentIds)
        }
        val list = ArrayList<TalentContentBean>()
        @Suppress("UNCHECKED_CAST") val ids = properties.values["TLT"] as ArrayList<String>
        //查找到可以触发的天赋
        val filterIdList = ArrayList<String>()
        // A talent stays eligible while its trigger count is below its maxTriggers, so maxTriggers 1 allows
        // one firing.
        for (id in ids) {
            // First pass: only talents whose trigger count is still below their limit go on to the
            // condition check.
            val triggerCount = getTriggerCount(id)
            val data = talents.all[id]!!
            if (triggerCount < data.maxTriggers) {
                filterIdList.add(id)
            }
        }
        //遍历所有天赋,看看哪些需要触发
        for (id in filterIdList) {
            Log.d("LifeManager::", "doTalent: $id")
            // The id is normalised through Int, so "012" is looked up as "12".
            val data = talents.all[id.toInt().toString()]!!
            // A talent with an empty condition always fires once it passes the count filter.
            if (data.condition.isNotEmpty()) {
                val resultOK = ConditionChecker.check(properties, data.condition)
                if (!resultOK) {
                    continue
                }
            }
            // The count rises before the next call, so a talent with maxTriggers 1 is filtered out
            // on every later call.
            triggerTalents[id] = getTriggerCount(id) + 1
            list.add(TalentContentBean("TLT", data.name, data.grade, data.desc))
            if (data.effect.isNotEmpty()) {
                // Effects apply inside the loop, so one talent's effect can make a later talent's
                // condition true in the same call.
                properties.applyEffects(data.effect)
            }
        }
        return list
    }

    fun getTriggerCount(id: String): Int {
        var count = 0
        if (triggerTalents.containsKey(id)) {
            count = triggerTalents[id]!!
        }
        return count
    }

    fun triggerEvent(eId: Int): ArrayList<ContentBean> {
        // The id must exist in the registry, or !! throws.
        val data = events.events[eId]!!
        // the first branch whose condition holds jumps to its next event, otherwise the post event is kept
        val effectData = run {
            if (data.branch.isNotEmpty()) {
                for (branch in data.branch) {
                    if (branch is ArrayList<*>) {
                        // Branch entries are the [condition, next id] pairs built in fetchData.
                        val condition = branch[0].toString()
                        val next = branch[1].toString().toInt()
                        if (ConditionChecker.check(properties, condition)) {
                            return@run hashMapOf<String, Any>(
                                "effect" to data.effect,
                                "next" to next,
                                "desc" to data.event
                            )
                        }
                    }
                }
            }
            hashMapOf<String, Any>(
                "effect" to data.effect,
                "postEvent" to data.postEvent,
                "desc" to data.event
            )
        }
        // Exactly one of next and postEvent is set, depending on which map the run block returned.
        var nextEvent: Int? = null
        if (effectData.containsKey("next")) {
            nextEvent = effectData["next"] as Int
        }
        var postEvent: String? = null
        if (effectData.containsKey("postEvent")) {
            postEvent = effectData["postEvent"].toString()
        }
        @Suppress("UNCHECKED_CAST") val effect = effectData["effect"] as LinkedTreeMap<Any, Any>
        val desc = effectData["desc"] as String
        // The event id is recorded in the stats before its effects are applied.
        properties.addValue("EVT", eId)
        properties.applyEffects(effect)
        val result = ContentBean("EVT", desc, postEvent)
        // The chained event's contents come first and this event's result goes last. For example,
        // event 1 branching to 2 returns [content of 2, content of 1].
        return if (nextEvent != null) {
            val list = triggerEvent(nextEvent)
            list.add(result)
            list
        } else {
            arrayListOf(result)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on first access.
         */
        private val defaultInstance by lazy {
            LifeManager()
        }

        @JvmStatic
        fun getInstance() = defaultInstance

        @JvmStatic
        fun getString(key: String, data: Any): String {
            if (data is LinkedTreeMap<*, *> && data.containsKey(key)) {
                return data[key].toString()
            }
            return ""
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun getMap(key: String, data: Any): LinkedTreeMap<Any, Any> {
            // When the key is absent or its value is not a map, a new empty map is returned, so
            // callers can test isNotEmpty instead of checking for null.
            if (data is LinkedTreeMap<*, *> && data.containsKey(key) && data[key] is LinkedTreeMap<*, *>) {
                return data[key] as LinkedTreeMap<Any, Any>
            }
            return LinkedTreeMap()
        }

        @JvmStatic
        fun updateTalentItemBg(view: View, isSelected: Boolean, grade: Int) {
            Log.d("LifeManager::", "updateTalentItemBg: grade: $grade")
            // Only grade 0 depends on isSelected; grades 1 to 3 use fixed drawables, and any other
            // grade leaves the background unchanged.
            when (grade) {
                0 -> view.background = ResourcesCompat.getDrawable(
                    view.resources,
                    if (isSelected) R.drawable.shape_talent_item_selected else R.drawable.shape_talent_item_normal,
                    null
                )
                1 -> view.background =
                    ResourcesCompat.getDrawable(view.resources, R.drawable.shape_talent_item_grade1, null)
                2 -> view.background =
                    ResourcesCompat.getDrawable(view.resources, R.drawable.shape_talent_item_grade2, null)
                3 -> view.background =
                    ResourcesCompat.getDrawable(view.resources, R.drawable.shape_talent_item_grade3, null)
            }
        }
    }
}
