// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geometry.jts

/**
 * The extent a table declares.
 */
class ReferencedEnvelope(val minX: Double, val maxX: Double, val minY: Double, val maxY: Double) {
    companion object {
        val EVERYTHING = ReferencedEnvelope(
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY
        )
    }
}
