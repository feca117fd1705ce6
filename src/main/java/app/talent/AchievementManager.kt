/*
 * Checks achievement definitions, keyed by id string, against a StatStore. checkAndUnlock takes
 * the entries from getAchievementList that are not yet achieved and match the given opportunity,
 * then tests each condition with ConditionChecker. For each one that passes, it records the id
 * under "ACHV" and shows a toast, and that record is what later marks the entry as achieved.
 */
package app.talent

import android.widget.Toast
import com.calsalix.lib_restart.LifeViewModel

/**
 * 角色成就管理者
 */
class AchievementManager {
    val achievements = LinkedHashMap<String, AchievementBean>()

    /**
     * 檢查並解鎖成就
     * @param opportunity 成就開放場景
     */
    fun checkAndUnlock(opportunity: String, propertyManager: StatStore) {
        // 該場景中，未被解鎖且滿足解鎖條件的成就
        val canUnlock = this.getAchievementList(propertyManager)
            .filter { !it.isAchieved }
            .filter { it.opportunity == opportunity }
            .filter {
                ConditionChecker.check(propertyManager, this.achievements[it.id.toString()]!!.condition)
            }

        canUnlock.forEach {
            // 標記為已達成
            propertyManager.recordEntry("ACHV", it.id.toString())
            // 彈出Toast
            val context = LifeViewModel.appContext!!
            Toast.makeText(context, "解锁成就「${it.name}」!", Toast.LENGTH_SHORT).show()
        }
    }

    // 獲取全部角色成就 (用以獲取列表)
    fun getAchievementList(propertyManager: StatStore): List<AchievementBean> {
        // isAchieved is true when the text before the first comma of any "ACHV" item equals the
        // id, e.g. "12,x" for id 12; a missing or non-list entry gives false.
        return this.achievements.map {
            AchievementBean(
                it.value.id, it.value.name, it.value.desc, it.value.grade, it.value.condition,
                it.value.hide, it.value.opportunity,
                (propertyManager.getValue("ACHV") as? ArrayList<*>)?.any { achv ->
                    achv.toString().split(",")[0] == it.value.id.toString()
                } ?: false
            )
        }
    }
}
