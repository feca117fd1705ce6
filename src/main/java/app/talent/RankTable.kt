/*
 * Provides a fixed table of rank bands for each stat key, kept in one shared map. The keys match
 * the stat names StatStore keeps (CHR, MNY, SPR, INT, STR, AGE), plus SUM, the score StatStore
 * derives from the stat maxima. Each band is a SummaryBean whose min is the lowest value in that
 * band, paired with a label and a grade from 0 to 3.
 */
package app.talent

/**
 * Only holds the companion table; the class itself has no state or members.
 */
class RankTable {
    companion object {
        /**
         * Each list is in ascending order of min, and grade never falls along a list. CHR, MNY and
         * SPR share the same seven bands, and INT and STR add higher bands from 21 upward. AGE has
         * its own thresholds up to 500, and SUM spans 0 to 120, so the SUM of 90 worked out in
         * StatStore lies between the bands starting at 80 and 100. The map and its lists are
         * mutable and shared through the companion object.
         */
        val ranges: RankRange = hashMapOf(
            "CHR" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(1, "折磨", 0),
                SummaryBean(2, "不佳", 0),
                SummaryBean(4, "普通", 0),
                SummaryBean(7, "优秀", 1),
                SummaryBean(9, "罕见", 2),
                SummaryBean(11, "逆天", 3)
            ),
            "MNY" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(1, "折磨", 0),
                SummaryBean(2, "不佳", 0),
                SummaryBean(4, "普通", 0),
                SummaryBean(7, "优秀", 1),
                SummaryBean(9, "罕见", 2),
                SummaryBean(11, "逆天", 3)
            ),
            "SPR" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(1, "折磨", 0),
                SummaryBean(2, "不佳", 0),
                SummaryBean(4, "普通", 0),
                SummaryBean(7, "优秀", 1),
                SummaryBean(9, "罕见", 2),
                SummaryBean(11, "逆天", 3)
            ),
            "INT" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(1, "折磨", 0),
                SummaryBean(2, "不佳", 0),
                SummaryBean(4, "普通", 0),
                SummaryBean(7, "优秀", 1),
                SummaryBean(9, "罕见", 2),
                SummaryBean(11, "逆天", 3),
                SummaryBean(21, "识海", 3),
                SummaryBean(131, "元神", 3),
                SummaryBean(501, "仙魂", 3)
            ),
            "STR" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(1, "折磨", 0),
                SummaryBean(2, "不佳", 0),
                SummaryBean(4, "普通", 0),
                SummaryBean(7, "优秀", 1),
                SummaryBean(9, "罕见", 2),
                SummaryBean(11, "逆天", 3),
                SummaryBean(21, "凝气", 3),
                SummaryBean(101, "筑基", 3),
                SummaryBean(401, "金丹", 3),
                SummaryBean(1001, "元婴", 3),
                SummaryBean(2001, "仙体", 3)
            ),
            "AGE" to arrayListOf(
                SummaryBean(0, "胎死腹中", 0),
                SummaryBean(1, "早夭", 0),
                SummaryBean(10, "少年", 0),
                SummaryBean(18, "盛年", 0),
                SummaryBean(40, "中年", 0),
                SummaryBean(60, "花甲", 1),
                SummaryBean(70, "古稀", 1),
                SummaryBean(80, "杖朝", 2),
                SummaryBean(90, "南山", 2),
                SummaryBean(95, "不老", 3),
                SummaryBean(100, "修仙", 3),
                SummaryBean(500, "仙寿", 3)
            ),
            "SUM" to arrayListOf(
                SummaryBean(0, "地狱", 0),
                SummaryBean(41, "折磨", 0),
                SummaryBean(50, "不佳", 0),
                SummaryBean(60, "普通", 0),
                SummaryBean(80, "优秀", 1),
                SummaryBean(100, "罕见", 2),
                SummaryBean(110, "逆天", 3),
                SummaryBean(120, "传说", 3)
            ),
        )
    }
}
