// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.feature.type

/**
 * An attribute's name; its text is the name itself.
 */
data class Name(private val localPart: String) {
    override fun toString() = localPart
}
