package app.talent

/**
 * Age表格(年齡資訊)
 */
class AgeData(
    val id: Int,
    val events: ArrayList<ArrayList<Double>>
)
