/*
 * Holds one talent's fixed data, including its effect map, and formats its name with its
 * description.
 */
package app.talent

import com.google.gson.internal.LinkedTreeMap

class Talent(
    val id: Int,
    val grade: Int,
    val name: String,
    val desc: String,
    val condition: String,
    val effect: LinkedTreeMap<Any, Any>,
    val maxTriggers: Int, val extraPoints: Int
) {
    fun describe(): String {
        return (name + "（" + desc + "）")
    }
}
