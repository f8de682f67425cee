/*
 * Describes a zone by its id, location, optional surface id and a mutable external flag.
 */
package edu.kit.ifv

import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Point

data class VisumZone internal constructor(
    val id: VisumZoneId,
    val coordinate: Point,
    val surfaceId: Int = Int.MIN_VALUE,
    var external: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        // Equality ignores surfaceId and also needs matching external flags and coordinates within
        // 0.001, while hashing uses only the id, so equal zones still hash alike.
        return other is VisumZone && id == other.id && external == other.external && coordinate.equalsExact(
            other.coordinate,
            0.001
        )
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        val UNKNOWN = VisumZone(VisumZoneId(-1), GeometryFactory().createPoint())
    }
}
