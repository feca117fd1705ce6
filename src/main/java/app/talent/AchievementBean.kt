package app.talent

/**
 * 角色成就
 */
data class AchievementBean(
    val id: Int,// 成就ID
    val name: String,// 成就名稱
    val desc: String,// 成就描述
    val grade: Int,// 成就等級  0: 白色  1: 蓝色  2: 紫色  3: 橙色
    val condition: String,// 達成條件
    val hide: Int,// 是否為隱藏成就
    val opportunity: String,// 成就開放場景
    var isAchieved: Boolean// 是否已解鎖該成就
)
