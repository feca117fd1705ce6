/*
 * Keeps one run's stats in a string-keyed map and stores lifetime lists and counters in the
 * default MMKV store. addValue and setValue write the map and then call updateRange, so each base
 * stat's L and H keys hold the lowest and highest value seen. Event and talent additions also go
 * to recordEntry, which appends them to the stored AEVT and ATLT lists. getValue serves every
 * read, from copies of live stats to stored counts and the SUM score. initValues must fill the map
 * before any other call, which the constructor does.
 */
package app.talent

import app.common.ext.toIntValue
import app.data.GsonHolder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class StatStore {
    val ages = HashMap<String, AgeData>()

    // 玩家状态
    val values: HashMap<String, Any> = HashMap()

    // 初始化玩家状态
    init {
        // Must run first, since addValue, getValue and updateRange read keys with !! and would
        // throw on a missing key.
        initValues()
    }

    /**
     * EVT and TLT values are stored under AEVT and ATLT at most once each, ACHV values are
     * appended on every call, and other types are ignored. Each branch reloads the whole stored
     * list and writes it back as JSON.
     */
    fun recordEntry(type: String, data: String) {
        when (type) {
            "EVT" -> {
                val saved = loadList("AEVT")
                if (!saved.contains(data)) {
                    saved.add(data)
                    MMKV.defaultMMKV().encode("AEVT", GsonHolder.getInstance().gson.toJson(saved))
                }
            }

            "TLT" -> {
                val saved = loadList("ATLT")
                if (!saved.contains(data)) {
                    saved.add(data)
                    MMKV.defaultMMKV().encode("ATLT", GsonHolder.getInstance().gson.toJson(saved))
                }
            }

            "ACHV" -> {
                // every entry is stored with its timestamp
                val saved = loadList(type)
                saved.add("$data, ${System.currentTimeMillis()}")

                // The timestamp keeps repeated achievements distinct, so the CACHV count in
                // getValue includes every one of them.
                MMKV.defaultMMKV().encode(type, GsonHolder.getInstance().gson.toJson(saved))

                // the entry is also recorded under the empty key
                val emptyKeyList = loadList("")
                if (!emptyKeyList.contains(data)) {
                    emptyKeyList.add(data)
                    MMKV.defaultMMKV().encode("", GsonHolder.getInstance().gson.toJson(emptyKeyList))
                }
            }
        }
    }

    /**
     * A list is flattened into one call per element, and a null element throws. Base stats are
     * parsed from the value's string form, so a non-integer throws NumberFormatException. Example:
     * CHR 2 plus 3 gives 5, and updateRange then sets both LCHR and HCHR to 5.
     */
    fun addValue(type: String, value: Any) {
        if (value is ArrayList<*>) {
            value.forEach { addValue(type, it!!) }
            return
        }
        when (type) {
            "AGE", "CHR", "INT", "LIF", "MNY", "SPR", "STR" -> {
                values[type] = values[type]!! as Int + value.toString().toInt()
                updateRange(type, values[type]!! as Int)
            }

            "EVT", "TLT" -> {
                val list = values[type]!!
                // A negative Int takes back the earlier entry of its positive id and adds nothing;
                // other values are added once, as their string form.
                if (value is Int && value < 0 && list is ArrayList<*>) {
                    // remove the first occurrence of the positive id if present
                    val idx = (list as MutableList<Any?>).indexOf((-value).toString())
                    if (idx != -1) {
                        list.removeAt(idx)
                    }
                } else if (list is ArrayList<*>) {
                    // The stored items are strings, so the value is looked up by its string form.
                    val containsCheck = (list as MutableList<Any?>).contains(value.toString())
                    if (!containsCheck) {
                        list.add(value.toString())
                    }
                }
                recordEntry(type, value.toString())
            }

            "TMS" -> {
                // Adds to the stored play count by reading it, adding the value and writing it
                // back.
                setValue(type, getValue(type).toIntValue() + value.toString().toInt())
            }
        }
    }
    /**
     * Applies the effect entries in iteration order, converting each value with toIntValue. An RDM
     * key is first replaced by a stat drawn uniformly from randomPools.
     */
    fun applyEffects(effects: LinkedTreeMap<Any, Any>) {
        var type: String
            for (entry in effects.entries) {
                type = entry.key.toString()
                // Math.random() is in [0, 1), so with five entries the index is always 0 to 4.
                if (type == "RDM") type = randomPools["RDM"]!![floor(Math.random() * randomPools["RDM"]!!.size).toInt()]
                addValue(type, entry.value.toIntValue())
            }
    }

    fun toBaseType(type: String): String {
        return when (type) {
            "HAGE", "LAGE" -> "AGE"
            "HCHR", "LCHR" -> "CHR"
            "HINT", "LINT" -> "INT"
            "HMNY", "LMNY" -> "MNY"
            "HSPR", "LSPR" -> "SPR"
            "HSTR", "LSTR" -> "STR"
            "CACHV" -> "ACHV"
            "REVT" -> "AEVT"
            "RTLT" -> "ATLT"
            else -> ""
        }
    }

    fun getValue(type: String): Any {
        when (type) {
            "AGE", "CHR", "INT", "LIF", "MNY", "SPR", "STR" -> {
                return deepCopy(values[type]!!)
            }

            "EVT", "TLT" -> {
                // Lists are rebuilt element by element, so changing the result leaves values
                // untouched.
                return deepCopy(values[type]!!)
            }
            // 计数
            "RTLT", "REVT", "CACHV" -> {
                // Counts come from the stored lifetime lists through loadList: REVT reads AEVT,
                // RTLT reads ATLT and CACHV reads ACHV. The size is therefore what has been
                // persisted, not what this run's map holds.
                return toBaseType(type).let { base ->
                    getValue(base).let { saved ->
                        if (saved is ArrayList<*>) saved.size else 0
                    }
                }
            }

            "HAGE", "HCHR", "HINT", "HMNY", "HSPR", "HSTR" -> { // 历史
                // Taking the max with the current value keeps the result right even before
                // updateRange has recorded that value, such as right after initValues.
                return max(values[type]!!.toIntValue(), getValue(toBaseType(type)).toIntValue())
            }

            "LAGE", "LCHR", "LINT", "LMNY", "LSPR", "LSTR" -> {
                return min(values[type]!!.toIntValue(), getValue(toBaseType(type)).toIntValue())
            }

            "EXT" -> { // extent talent
                return MMKV.defaultMMKV().decodeString("extentTalent", "")?:""
            }

            "TMS" -> { // play count, the one the game keeps
                return MMKV.defaultMMKV().decodeInt("RETRY_COUNT", 0)
            }

            "ACHV", "AEVT", "ATLT" -> {
                return loadList(type)
            }

            "SUM" -> {
                // Uses only the H keys, giving age half weight and the other five maxima double
                // weight.
                val age = getValue("HAGE").toIntValue()
                // Example: HAGE 80, other five maxima 5 each: floor(40 + 25 * 2) = 90.
                return floor(age / 2.0 + (getValue("HCHR")
                    .toIntValue() + getValue("HINT")
                    .toIntValue() + getValue("HSTR")
                    .toIntValue() + getValue("HMNY")
                    .toIntValue() + getValue("HSPR")
                    .toIntValue()) * 2).toIntValue()
            }

            else -> return 0
        }
    }

    /**
     * A missing key or a parse failure, which is printed, gives an empty list. Each call returns a
     * new list, so a change persists only once it is encoded back.
     */
    fun loadList(key: String): ArrayList<String> {
        try {
            val rawList = MMKV.defaultMMKV().decodeString(key, "") ?: ""
            if (rawList.isNotEmpty()) {
                return GsonHolder.getInstance().gson.fromJson<ArrayList<String>>(
                    rawList, TypeToken.getParameterized(List::class.java, String::class.java).type
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrayListOf()
    }

    /**
     * Base stats are overwritten, not added to, before their range is updated. TLT appends through
     * addValue, EXT and TMS go to storage, and all other types, EVT included, are ignored.
     */
    fun setValue(type: String, value: Any) {
        when (type) {
            "AGE", "CHR", "INT", "LIF", "MNY", "SPR", "STR" -> {
                values[type] = value.toIntValue()
                updateRange(type, values[type]!!.toIntValue())
            }
            "TLT" -> addValue(type, value)
            "EXT" -> {
                MMKV.defaultMMKV().encode("extentTalent", value.toString())
            }
            "TMS" -> MMKV.defaultMMKV().putInt("RETRY_COUNT", value.toIntValue())
        }
    }
    /**
     * Only the six ranked stats have a range; LIF, null and any other type return before touching
     * values.
     */
    fun updateRange(type: String?, value: Int) {
        val rangeKeys = arrayOf("", "")
        when (type) {
            "AGE" -> {
                rangeKeys[0] = "LAGE"
                rangeKeys[1] = "HAGE"
            }

            "CHR" -> {
                rangeKeys[0] = "LCHR"
                rangeKeys[1] = "HCHR"
            }

            "INT" -> {
                rangeKeys[0] = "LINT"
                rangeKeys[1] = "HINT"
            }

            "MNY" -> {
                rangeKeys[0] = "LMNY"
                rangeKeys[1] = "HMNY"
            }

            "SPR" -> {
                rangeKeys[0] = "LSPR"
                rangeKeys[1] = "HSPR"
            }

            "STR" -> {
                rangeKeys[0] = "LSTR"
                rangeKeys[1] = "HSTR"
            }

            else -> return
        }
        // Example: LCHR starts at Int.MAX_VALUE, so CHR 5 sets it to 5, and a later CHR 3 lowers
        // it to 3 while HCHR stays at 5.
        values[rangeKeys[0]] = min(values[rangeKeys[0]]!!.toIntValue(), value)
        values[rangeKeys[1]] = max(values[rangeKeys[1]]!!.toIntValue(), value)
    }
    /**
     * 初始化游戏状态
     */
    fun initValues() {
        // 基础属性
        values["AGE"] = -1 // 当前年龄
        values["CHR"] = 0 // 颜值
        values["INT"] = 0 // 智力
        values["STR"] = 0 // 体质
        values["MNY"] = 0 // 家境
        values["SPR"] = 0 // 快乐
        values["LIF"] = 1 // 生命
        // Both lists start empty as ArrayLists, which the is-ArrayList checks in addValue rely on.
        values["TLT"] = arrayListOf<Any>() // 天赋词条
        values["EVT"] = arrayListOf<Any>() // 事件词条
        // 内部计算
        values["LAGE"] = Int.MAX_VALUE
        // Minima start at Int.MAX_VALUE and maxima at Int.MIN_VALUE, so the first value given to
        // updateRange replaces both.
        values["LCHR"] = Int.MAX_VALUE
        values["LINT"] = Int.MAX_VALUE
        values["LSTR"] = Int.MAX_VALUE
        values["LSPR"] = Int.MAX_VALUE
        values["LMNY"] = Int.MAX_VALUE

        values["HAGE"] = Int.MIN_VALUE
        values["HCHR"] = Int.MIN_VALUE
        values["HINT"] = Int.MIN_VALUE
        values["HSTR"] = Int.MIN_VALUE
        values["HMNY"] = Int.MIN_VALUE
        values["HSPR"] = Int.MIN_VALUE
    }
    companion object {
        val randomPools: HashMap<String, ArrayList<String>> = hashMapOf("RDM" to arrayListOf("CHR", "INT", "STR", "MNY", "SPR"))

        // 工具函数：深拷贝对象
        @JvmStatic
        fun deepCopy(any: Any): Any {
            // 数组
            if (any is ArrayList<*>) {
                // Copies lists and HashMaps recursively; a null element or value throws, and keys
                // are shared rather than copied. Any other object, including any map that is not a
                // HashMap, comes back as the same instance.
                return any.map { item ->
                    deepCopy(item!!)
                }
            }
            // 对象（字典）
            if (any is HashMap<*, *>) {
                val map = HashMap<Any, Any>()
                any.forEach { (key, valObj) ->
                    map[key!!] = deepCopy(valObj!!)
                }
                return map
            }
            // 其他类型（基本类型）
            return any
        }
    }
}
