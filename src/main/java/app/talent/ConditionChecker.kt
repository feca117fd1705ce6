/*
 * Evaluates condition strings such as "AGE>10&(TLT?[1,2]|EVT!=5)" against a StatStore. check scans
 * the string once, splitting words at '&' and '|' and nesting each parenthesised part as a
 * sublist, so the example becomes [AGE>10, &, [TLT?[1,2], |, EVT!=5]]. evaluate then walks that
 * tree left to right and compares each leaf with the stored value for its property.
 */
package app.talent

import android.util.Log
import app.common.ext.toIntValue
import app.data.GsonHolder
import com.google.gson.reflect.TypeToken

/**
 * 條件語句判定器
 */
object ConditionChecker {
    /**
     * 檢查
     */
    fun check(propertyManager: StatStore, condition: String): Boolean {
        // 括號展開遞歸表
        // 借助這個遞歸表，將一串條件語句展開成層層框起的結構
        // 每當需要展開一個括號，遞歸表就push進一個表
        // 該表指針即作為一個點，後續的字僅會作為該指針下的元素
        val openGroups = arrayListOf<Any>()
        val conditionLength = condition.length // 條件語句長度
        val lastIndex = conditionLength - 1 // 字符最大下標
        // 創建遞歸表基本表
        val baseTable = arrayListOf<Any>()
        // openGroups[0] is always the innermost open group, and the base table sits at the
        // bottom.
        openGroups.add(0, baseTable)
        // 指針
        var index = 0
        // 字符切割器
        fun cutWord(pos: Int) {
            // index marks the start of the pending word. The text from index to pos is trimmed and
            // added to the innermost group, then index moves to pos; blank pieces, such as the gap
            // between ')' and '&', are dropped.
            val word = condition.substring(index, pos).trim()
            index = pos
            if (word.isNotEmpty()) {
                (openGroups[0] as ArrayList<Any>).add(word)
            }
        }

        // 開始字符解析
        for (position in 0..lastIndex) {
            when (val char = condition[position]) {
                // 展開
                '(' -> {
                    cutWord(position)
                    // Skips the '(' itself so it does not become part of the next word.
                    index++
                    // 當前的push到遞歸表中
                    val group = arrayListOf<Any>()
                    // 展開新表，並新表作為上次展開字符引導的結果
                    (openGroups[0] as ArrayList<Any>).add(group)
                    // 將新表的指針指向這個新的表
                    openGroups.add(0, group)
                }
                // 合併
                ')' -> {
                    cutWord(position)
                    // Skips the ')'; the closed group stays inside its parent, and later words go
                    // to the parent.
                    index++
                    // 合併後，移走指針
                    openGroups.removeAt(0)
                }
                else -> when (char) {
                    '|', '&' -> {
                        cutWord(position)
                        // The first cut stores the word before the operator, and the second stores
                        // the one-character operator as its own element.
                        cutWord(position + 1)
                    }
                }
            }
        }
        // 處理最後一段字串
        cutWord(conditionLength)
        return evaluate(propertyManager, baseTable)
    }

    /**
     * 判断表達式結果
     */
    fun evaluate(propertyManager: StatStore, conditions: Any): Boolean {
        // 如果conditions不是表類型
        // 讓conditions直接進入條件判定
        if (conditions !is ArrayList<*>) {
            // 定義條件
            val cond = conditions.toString()
            Log.d("ConditionManager::", "checkProp: $cond")
            // A leaf is split at the first of > < ! ? =, and the operator takes a second character
            // when the next one is '='. So "AGE>=18" gives prop AGE, operator >=, value 18.
            val propLength = cond.length // 條件句的長度
            // 定義判斷符號的起始下標位置
            val propCompOperIndex = Regex("[><!?=]").find(cond)?.range!!.first
            // 定義判斷變數符號終點的下標位置、值開始下標位置
            val compOperLastIndex = propCompOperIndex + if (cond[propCompOperIndex + 1] == '=') 2 else 1
            // 定義判斷變數
            val prop = cond.substring(0, propCompOperIndex)
            // 定義判斷符號與比較值
            val compOper = cond.substring(propCompOperIndex, compOperLastIndex)
            val valueStr = cond.substring(compOperLastIndex, propLength)
            // A value starting with '[' is parsed as a JSON string list, with each item converted
            // by toIntValue; otherwise the value must be a plain integer.
            val value: Any = if (valueStr[0] == '[') {
                val valueList: ArrayList<String> = GsonHolder.getInstance().gson.fromJson(
                    valueStr,
                    TypeToken.getParameterized(List::class.java, String::class.java).type
                )
                valueList.map { it.toIntValue() }
            } else valueStr.toInt()
            // 實際值
            val propValue = propertyManager.getValue(prop)
            // 比較
            when (compOper) {
                ">" -> if (propValue.toIntValue() > value as Int) return true
                ">=" -> if (propValue.toIntValue() >= value as Int) return true
                "=" -> return if (propValue is ArrayList<*>) propValue.any { it.toIntValue() == value }
                else propValue.toString() == value.toString()
                "!=" -> return !(if (propValue is ArrayList<*>) propValue.any { it.toIntValue() == value }
                else propValue.toString() == value.toString())
                "<" -> if (propValue.toIntValue() < value as Int) return true
                "<=" -> if (propValue.toIntValue() <= value as Int) return true
                "?" -> {
                    // '?' holds when the stored value, or any item of a stored list, is among the
                    // listed values; a non-list right side gives false.
                    return when (propValue) {
                        is ArrayList<*> -> propValue.any { value is ArrayList<*> && value.contains(it.toIntValue()) }
                        else -> {
                            value is ArrayList<*> && value.contains(propValue.toIntValue())
                        }
                    }
                }
                "!" -> {
                    // For a single stored value, '!' needs a list on the right that does not
                    // contain it; for a stored list, none of its items may appear in the list.
                    return when (propValue) {
                        is ArrayList<*> -> propValue.none { value is ArrayList<*> && value.contains(it.toIntValue()) }
                        else -> {
                            value is ArrayList<*> && !value.contains(propValue.toIntValue())
                        }
                    }
                }
            }
            // Failed comparisons and unknown operators end here as false, e.g. "AGE>10" with AGE
            // 8.
            return false
        } else {
            // 如果表長度為0，直接返回真
            if (conditions.size == 0) {
                // An empty group, from "()" or an empty condition string, counts as true.
                return true
            }
            // 如果表長度為1
            // 自己重延伸一個條件判定
            if (conditions.size == 1) {
                // A single element is either a leaf or a nested group, so it is evaluated
                // directly.
                return evaluate(propertyManager, conditions[0])
            }
            // 否則
            // 按排列組合遍歷
            // 運算第一項
            var result = evaluate(propertyManager, conditions[0])
            // 步進2(因為|、&為容器量固為奇數)遍歷
            for (index in 1 until conditions.size step 2) {
                // 如果運算子是 & 符號
                if (conditions[index] == "&") {
                    // 如果目前是true時，才進行下一個評斷
                    if (result) {
                        // An '&' that follows a false result skips its right operand, so the
                        // result stays false.
                        result = evaluate(propertyManager, conditions[index + 1])
                    }
                }
                // 如果運算子是 | 符號
                // 目前是true時直接回傳true，否則進行下一個評斷
                else if (conditions[index] == "|") {
                    if (result) return true
                    // Returning on true before each '|' makes a chain like a&b|c&d behave as
                    // (a&b)|(c&d).
                    result = evaluate(propertyManager, conditions[index + 1])
                }
                // 反之不符合直接回返false
                else return false
            }
            // step過去後，如果都沒有遇到true，直接返回final result
            return result
        }
    }

}
