package app.talent

/**
 * A data class, so equals, hashCode and copy cover all four fields.
 */
data class ContentBean1(
    val type: String,
    val name: String,
    val grade: Int,
    val desc: String
)
