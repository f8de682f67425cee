/*
 * Represents a zone as a set of polygons plus a mutable list of registered zones whose points it
 * excludes. Point and link containment consult that list first, so their results depend on which
 * zones were registered with addOverlapping beforehand.
 */
package edu.kit.ifv

import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon

data class VisumPolyZone internal constructor(
    val id: VisumZoneId,
    val area: List<Polygon>,
    val overlapping: MutableList<VisumPolyZone>
) {
    override fun equals(other: Any?): Boolean {
        return other is VisumPolyZone && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    private val size by lazy {
        area.fold(0.0) { acc, polygon -> acc + polygon.area }
    }

    fun addOverlapping(overlapping: VisumPolyZone) {
        this.overlapping.add(overlapping)
    }

    fun overlaps(other: VisumPolyZone): Boolean {
        // Only a strictly larger zone can overlap another, so neither of two equal-area zones
        // overlaps the other.
        if (size <= other.size) {
            return false
        }
        for (otherPolygon in other.area) {
            for (polygon in area) {
                if (polygon.intersects(otherPolygon)) {
                    return true
                }
            }
        }
        return false
    }

    operator fun contains(point: Point): Boolean {
        // Exclusion recurses, so a point inside an excluded zone's own excluded zones is not
        // rejected here and falls through to this zone's polygons.
        for (overlapping in overlapping) {
            if (point in overlapping) {
                return false
            }
        }
        for (polygon in area) {
            if (polygon.covers(point)) {
                return true
            }
        }

        return false
    }

    operator fun contains(link: VisumLink): Boolean {
        return this.contains(link.startPoint()) && this.contains(link.endPoint())
    }
}
