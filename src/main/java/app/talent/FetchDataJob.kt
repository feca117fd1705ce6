/*
 * Fills the shared LifeManager's stores from four JSON assets, in order: ages, talents, events,
 * then achievements. Each section walks the top-level map that loadJson returns and turns every
 * entry into a typed record. Fields are read through LifeManager.getString and getMap, so a
 * missing key gives an empty string or an empty map instead of failing. This must run before
 * applyTalents or triggerEvent, because their lookups use !! and throw on entries that were never
 * loaded.
 */
package app.talent

import android.util.Log
import app.common.ext.toIntValue
import com.google.gson.internal.LinkedTreeMap

/**
 * 初始化数据
 * */
@Suppress("UNCHECKED_CAST")
fun fetchData() {
    // Every store written below belongs to this one lazily created instance.
    val lifeManager = LifeManager.getInstance()
    val propertyManager = lifeManager.properties
    // 初始化年龄
    val ageLoad = lifeManager.loadJson("age")
    Log.d("PropertyManager::", "initAge: start init")
    for ((key, value) in ageLoad) {
        // An age with no "event" key, or one whose value is not a list, keeps this empty list.
        var eventData = ArrayList<Any>()
        if (value is LinkedTreeMap<*, *> && value.containsKey("event")) {
            if (value["event"] is ArrayList<*>) {
                eventData = value["event"] as ArrayList<Any>
            }
        }
        val eventObjList = ArrayList<ArrayList<Double>>()
        for (item in eventData) {
            val obj = arrayListOf<Double>()
            val sliceDataList = item.toString()
                .split("*")
            val objInner = sliceDataList.map {
                it.toDouble()
            } as ArrayList<Double>
            // A single value gets 1.0 appended as its second element, so every stored list has at
            // least two entries, e.g. 10 becomes [10.0, 1.0].
            if (objInner.size == 1) {
                objInner.add(1.0)
            }
            obj.addAll(objInner)
            eventObjList.add(obj)
        }
        // The JSON key is both the map key and the parsed age, so a key that is not an integer
        // string makes toInt throw here.
        propertyManager.ages[key] = AgeData(key.toInt(), eventObjList)
    }
    Log.d("PropertyManager::", "initAge: end init!")
    // 加载天赋
    val talentsManager = lifeManager.talents
    val talentsLoad = lifeManager.loadJson("talents")
    for ((talentsIndex, talentsValue) in talentsLoad) {
        // Talents are stored under their JSON key string, which is also the form applyTalents
        // looks them up by.
        val currentObj = talentsManager.all
        val condition = LifeManager.getString("condition", talentsValue)
        val eId = LifeManager.getString("id", talentsValue).toIntValue()
        val grade = LifeManager.getString("grade", talentsValue).toIntValue()
        val name = LifeManager.getString("name", talentsValue)
        val desc = LifeManager.getString("description", talentsValue)
        val effect = LifeManager.getMap("effect", talentsValue)
        // Stays 1 when the condition is empty or holds no AGE range.
        var maxTriggers = 1
        if (condition.isNotEmpty()) {
            // Matches conditions like "AGE?[10,20]"; maxTriggers is the character length of the second
            // number, so "20" gives 2.
            val regex = Regex("AGE\\?\\[([0-9,]+)]")
            val tempConditions = regex.findAll(condition)
            for (item in tempConditions) {
                if (item.groupValues.size > 1) {
                    val number =
                        item.groupValues[1].split(",")
                    // With several AGE matches the last one sets maxTriggers; a single number keeps it
                    // at 1.
                    if (number.size > 1) {
                        // The string length is used, not the numeric value, so "AGE?[10,100]"
                        // gives 3.
                        maxTriggers = number[1].length //更新触发上限次数
                    }
                }
            }
        }
        // A talent without "status" yields an empty string, which counts as 0.
        var status = ""
        if (talentsValue is LinkedTreeMap<*, *> && talentsValue.containsKey("status")) {
            status = talentsValue["status"].toString()
        }
        currentObj[talentsIndex] = Talent(
            eId, grade, name, desc, condition, effect, maxTriggers, status.toIntValue()
        )
    }
    Log.d("TalentsManager::", "init finish!!")

    // 事件初始化
    val eventManager = lifeManager.events
    val eventLoad = lifeManager.loadJson("events")
    Log.d("EventManager::", "initEvent: start init")
    for ((eventsIndex, eventsValue) in eventLoad) {
        // An event with no "branch" list keeps an empty list, and triggerEvent then falls back to
        // its postEvent.
        var branchData = ArrayList<Any>()
        if (eventsValue is LinkedTreeMap<*, *> && eventsValue.containsKey("branch")) {
            if (eventsValue["branch"] is ArrayList<*>) {
                branchData = eventsValue["branch"] as ArrayList<Any>
            }
        }
        var eventObj = ArrayList<Any>()
        if (branchData.isNotEmpty()) {
            eventObj = branchData.map {
                // Each branch string is split on ":" into a condition and a next event id. For
                // example, "AGE?[5]:10003" becomes ["AGE?[5]", 10003]. A missing or non-integer
                // second part makes this line throw.
                val subEval = it.toString().split(":") as ArrayList<String>
                return@map arrayListOf<Any>(subEval[0], subEval[1].toInt())
            } as ArrayList<Any>
        }
        val currentObj = eventManager.events
        // The record is keyed by the JSON key converted to Int, which is the id that triggerEvent
        // looks up, while the "id" field is stored separately.
        currentObj[eventsIndex.toInt()] = EventData(
            LifeManager.getString("id", eventsValue).toIntValue(),
            LifeManager.getString("event", eventsValue),
            LifeManager.getString("include", eventsValue),
            LifeManager.getString("exclude", eventsValue),
            LifeManager.getString("postEvent", eventsValue),
            LifeManager.getString("NoRandom", eventsValue),
            LifeManager.getMap("effect", eventsValue),
            eventObj
        )
    }
    Log.d("EventManager::", "initEvent: finish")
    // 成就初始化
    val achievementManager = lifeManager.achievements
    val achievementLoad = lifeManager.loadJson("achievement")
    for ((key, value) in achievementLoad) {
        val currentObj = achievementManager.achievements
        val aId = LifeManager.getString("id", value)
        val name = LifeManager.getString("name", value)
        val description = LifeManager.getString("description", value)
        val grade = LifeManager.getString("grade", value)
        val condition = LifeManager.getString("condition", value)
        val hide = LifeManager.getString("hide", value)
        val opportunity = LifeManager.getString("opportunity", value)
        // Every achievement starts unearned.
        currentObj[key] = AchievementBean(
            aId.toIntValue(),
            name,
            description,
            grade.toIntValue(),
            condition,
            hide.toIntValue(),
            opportunity,
            false,
        )
    }
    // Logs how many achievements were stored.
    Log.d("AchievementManager::", "init finish!! ${achievementManager.achievements.keys.size}")
}
