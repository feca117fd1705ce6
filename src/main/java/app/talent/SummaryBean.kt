/*
 * Defines the rank band record and the map type alias for rank tables.
 */
package app.talent

typealias RankRange = HashMap<String, ArrayList<SummaryBean>>

data class SummaryBean(val min: Int, val judge: String, @JvmField val grade: Int, @JvmField var desc: String? = null);
