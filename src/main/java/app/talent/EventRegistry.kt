/*
 * Holds loaded event records in insertion order, keyed by integer.
 */
package app.talent

class EventRegistry {
    val events = LinkedHashMap<Int, EventData>()
}
