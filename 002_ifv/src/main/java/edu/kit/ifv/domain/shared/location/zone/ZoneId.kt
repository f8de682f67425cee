/*
 * Wraps a zone's number, and toString prints only that number, as in 5.
 */
package edu.kit.ifv.domain.shared.location.zone

@JvmInline
value class ZoneId(val id: Int) {
    override fun toString() = id.toString()
}
