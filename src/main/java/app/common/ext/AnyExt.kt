package app.common.ext

/**
 * Reads a number from an Int, a Gson Double, or text such as "12" or "12.0"; anything else gives 0.
 */
fun Any?.toIntValue(): Int = when (this) {
    is Number -> toInt()
    else -> toString().trim().toDoubleOrNull()?.toInt() ?: 0
}
