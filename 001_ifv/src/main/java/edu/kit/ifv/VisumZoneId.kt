/*
 * Wraps an integer zone identifier whose ordering follows the raw integer value.
 */
package edu.kit.ifv

@JvmInline
value class VisumZoneId(val rawValue: Int) : Comparable<VisumZoneId> {
    override fun compareTo(other: VisumZoneId): Int {
        return rawValue.compareTo(other.rawValue)
    }
}
