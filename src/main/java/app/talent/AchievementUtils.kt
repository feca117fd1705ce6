/*
 * Maps counts or points to rarity grades 0 to 3 and to a rarity multiplier. It turns that
 * multiplier into display text and paints a view with the matching grade background. getRateText
 * relies on getRateMap returning exactly one entry.
 */
package app.talent

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.calsalix.lib_restart.R

/**
 * 成就工具類
 */
object AchievementUtils {
    /**
     * 成就Grade計算工具
     * 專屬計算天賦、成就、事件的Grade
     */
    fun getGrade(type: String, value: Int) = when(type) {
        "talent" -> when (value) {
            in 0..29 -> 0
            in 30..59 -> 1
            in 60..89 -> 2
            in 90..Int.MAX_VALUE -> 3
            else -> 0
        }
        "event" -> when (value) {
            in 0..19 -> 0
            in 20..39 -> 1
            in 40..59 -> 2
            in 60..Int.MAX_VALUE -> 3
            else -> 0
        }
        "TIMES", "achievement" -> when(value) {
            in 0..9 -> 0
            in 10..49 -> 1
            in 50..99 -> 2
            in 100..Int.MAX_VALUE -> 3
            else -> 0
        }
        else -> 0
    }

    /**
     * 成就的等級抽取率
     * <Int, Int>: 分別代表了稀有度(0: 白色, 1: 蓝色, 2: 紫色, 3: 橙色)與對應顏色出現的機率加成(1: 不变, 2: 翻倍, 3: 三倍 ...)
     */
    fun getRateMap(type: String, value: Int): HashMap<Int, Int> {
        // Only "TIMES" and "achievement" yield an entry: "TIMES" boosts purple (2) and
        // "achievement" boosts orange (3). For example, value 35 for "achievement" gives {3 to 3},
        // and anything below 10, negatives included, gives multiplier 1. Any other type returns an
        // empty map.
        return when(type) {
            // 紫色的機率加成
            "TIMES" -> when (value) {
                in 10..29 -> hashMapOf(2 to 2)
                in 30..49 -> hashMapOf(2 to 3)
                in 50..69 -> hashMapOf(2 to 4)
                in 70..99 -> hashMapOf(2 to 5)
                in 100..Int.MAX_VALUE -> hashMapOf(2 to 6)
                else -> hashMapOf(2 to 1)
            }
            // 橙色的機率加成
            "achievement" -> when (value) {
                in 10..29 -> hashMapOf(3 to 2)
                in 30..49 -> hashMapOf(3 to 3)
                in 50..69 -> hashMapOf(3 to 4)
                in 70..99 -> hashMapOf(3 to 5)
                in 100..Int.MAX_VALUE -> hashMapOf(3 to 6)
                else -> hashMapOf(3 to 1)
            }
            else -> hashMapOf()
        }
    }

    /**
     * 根據類型與該類型的次數或點數，返回增幅文字
     */
    fun getRateText(type: String, value: Int): String {
        // Callers must pass "TIMES" or "achievement", since only those give the one-entry map that
        // the [0] lookups below read.
        val rateMap = this.getRateMap(type, value)
        // 關鍵是稀有度的顏色
        val color = when(rateMap.keys.toList()[0]) {
            0 -> "白色"
            1 -> "蓝色"
            2 -> "紫色"
            3 -> "橙色"
            else -> ""
        }
        // 關鍵是機率的倍率
        val rate = when(rateMap.values.toList()[0]) {
            1 -> "不变"
            2 -> "翻倍"
            3 -> "三倍"
            4 -> "四倍"
            5 -> "五倍"
            6 -> "六倍"
            else -> ""
        }
        // For example, "TIMES" with 55 gives {2 to 4}, which produces the purple four-times text;
        // a key or rate outside the tables leaves that part of the text empty.
        return "抽到${color}概率${rate}"
    }

    /**
     * 設定Grade背景
     */
    fun setGradeBackground(view: View, grade: Int) {
        // Grades outside 0 to 3 leave the current background unchanged.
        when (grade) {
            0 -> view.background = ResourcesCompat.getDrawable(view.resources, R.drawable.shape_achievement_grade0, null)
            1 -> view.background = ResourcesCompat.getDrawable(view.resources, R.drawable.shape_achievement_grade1, null)
            2 -> view.background = ResourcesCompat.getDrawable(view.resources, R.drawable.shape_achievement_grade2, null)
            3 -> view.background = ResourcesCompat.getDrawable(view.resources, R.drawable.shape_achievement_grade3, null)
        }
    }
}
