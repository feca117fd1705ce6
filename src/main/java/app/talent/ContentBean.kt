/*
 * Holds a type, description text and a nullable postEvent string.
 */
package app.talent

data class ContentBean(
    val type: String,
    val desc: String,
    val postEvent: String?
)
