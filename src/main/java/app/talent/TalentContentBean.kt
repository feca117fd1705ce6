/*
 * Immutable record of a type, name, integer grade and description.
 */
package app.talent

data class TalentContentBean(
    val type: String,
    val name: String,
    val grade: Int,
    val desc: String
)
