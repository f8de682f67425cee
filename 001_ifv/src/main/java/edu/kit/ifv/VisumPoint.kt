/*
 * Pairs a point identifier with a JTS location; equality and hashing use only the identifier,
 * never the coordinate.
 */
package edu.kit.ifv

import org.locationtech.jts.geom.Point

class VisumPoint internal constructor(
    val pointId: VisumPointId,
    val coordinate: Point
) {
    override fun equals(other: Any?): Boolean {
        return other is VisumPoint && pointId == other.pointId
    }

    override fun hashCode(): Int {
        return pointId.hashCode()
    }
}
