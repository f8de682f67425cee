/*
 * Finds the id of the graph edge whose straight segment between its two end nodes lies nearest a
 * target point. It can limit the search to edges that carry at least one of the given modes. A
 * coordinate is first wrapped in a JTS point, then each candidate edge becomes a two-point line
 * string measured with JTS distance. Private helpers measure point-to-segment distance on UTM
 * positions in planar meters. They handle axis-aligned segments separately and otherwise use the
 * perpendicular foot, falling back to the nearer endpoint.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.KCoordinate
import edu.kit.ifv.units.UTMPosition
import edu.kit.ifv.units.meters
import org.jgrapht.Graph
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.PrecisionModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

fun Graph<VisumNode, LinkInfo>.findClosestLinkId(
    target: KCoordinate,
    allowedModes: Collection<String> = emptySet()
): VisumLinkId? {
    // The point is tagged 4326, but distances are taken in raw x/y units with no reprojection, so
    // target and node coordinates must share one reference system.
    val targetPoint = GeometryFactory(PrecisionModel(), 4326)
        .createPoint(Coordinate(target.x, target.y))
    return findClosestLinkId(targetPoint, allowedModes)
}

fun Graph<VisumNode, LinkInfo>.findClosestLinkId(
    target: Point,
    allowedModes: Collection<String> = emptySet()
): VisumLinkId? {
    val distanceToLinkFn: (LinkInfo) -> Double = { link ->
        val linkLine = GeometryFactory().createLineString(
            arrayOf(
                getEdgeSource(link).coordinate.coordinate,
                getEdgeTarget(link).coordinate.coordinate
            )
        )
        target.distance(linkLine)
    }
    // An empty mode set means no filter; null comes back when there are no edges or none qualify,
    // and on ties the first minimal edge wins.
    return if (allowedModes.isEmpty()) {
        edgeSet().minByOrNull(distanceToLinkFn)?.id
    } else {
        // An edge qualifies if any one of its modes appears in allowedModes.
        edgeSet().filter { link -> link.modes.any(allowedModes::contains) }
            .minByOrNull(distanceToLinkFn)?.id
    }
}

/**
 * Works only if both points have the same height!!
 */
@Suppress("ReplaceGetOrSet")
private fun UTMPosition.distanceTo(linkStart: UTMPosition, linkEnd: UTMPosition): Distance {
    // Axis-aligned segments are handled first because the slope math below divides by zero for
    // vertical lines and inverts a zero slope for horizontal ones.
    if (isHorizontal(linkStart, linkEnd))
        return horizontalLineDist(linkStart, linkEnd)

    if (isVertical(linkStart, linkEnd))
        return verticalLineDist(linkStart, linkEnd)

    return orthogonalIntersectionPoint(linkStart, linkEnd)?.let { distance(it) }
        ?: minOf(distance(linkStart), distance(linkEnd))
}

/** Distance between points */
private fun UTMPosition.distance(other: UTMPosition): Distance {
    // Plain Euclidean distance on northing and easting; zone and hemisphere are ignored.
    val latDistance = n - other.n
    val lonDistance = e - other.e
    return sqrt(latDistance * latDistance + lonDistance * lonDistance).meters
}

/**
 * Foot of the perpendicular from this point onto the line through both points,
 * or null if it does not lie strictly between them.
 */
private fun UTMPosition.orthogonalIntersectionPoint(
    linePoint1: UTMPosition,
    linePoint2: UTMPosition
): UTMPosition? {
    val x1 = linePoint1.getX()
    val y1 = linePoint1.getY()
    val x2 = linePoint2.getX()
    val y2 = linePoint2.getY()
    val xt = this.getX()
    val yt = this.getY()
    // Example: segment (0,0)-(4,4) and point (0,4) give m1=1, m2=-1, b1=0, b2=4, so the foot is
    // (2,2), which lies inside the segment.
    val m1 = (y2 - y1) / (x2 - x1)
    val m2 = -1 / m1
    val b1 = y1 - m1 * x1
    val b2 = yt - m2 * xt
    val intersectionPointX = (b2 - b1) / (m1 - m2)
    val intersectionPointY = intersectionPointX * m1 + b1
    // Only the y range is tested, and strictly, so a foot exactly on an endpoint yields null and
    // the caller falls back to endpoint distance.
    val isOnLine = (intersectionPointY.isBetween(y1,y2))
    return if (isOnLine)
        UTMPosition(intersectionPointX,intersectionPointY,zone,hemisphere)
    else
        null
}

@Suppress("ReplaceGetOrSet")
private fun UTMPosition.getX() = e
@Suppress("ReplaceGetOrSet")
private fun UTMPosition.getY() = n

private fun isHorizontal(linkStart: UTMPosition, linkEnd: UTMPosition) =
    linkStart.getY() == linkEnd.getY()
private fun isVertical(linkStart: UTMPosition, linkEnd: UTMPosition) =
    linkStart.getX() == linkEnd.getX()

private fun distance(p1: Double, p2: Double): Distance {
    return abs(p1 - p2).meters
}

private fun Double.isBetween(min: Double, max: Double): Boolean {
    return this > min(min, max) && this < max(min, max)
}

private fun UTMPosition.horizontalLineDist(linkStart: UTMPosition, linkEnd: UTMPosition): Distance {
    val isPointInLine = isHorizontal(linkStart,linkEnd)
    assert(isPointInLine)

    val x1 = linkStart.getX()
    val y1 = linkStart.getY()
    val x2 = linkEnd.getX()
    val xt = this.getX()
    val yt = this.getY()
    // Example: segment (0,5)-(10,5) and point (3,2) lie within the x range, so the distance is the
    // vertical offset of 3 m.
    return if (xt.isBetween(x1,x2)) distance(y1, yt) else minOf(distance(linkStart), distance(linkEnd))
}

private fun UTMPosition.verticalLineDist(linkStart: UTMPosition, linkEnd: UTMPosition): Distance {
    val isPointInLine = isVertical(linkStart,linkEnd)
    assert(isPointInLine)

    val x1 = linkStart.getX()
    val y1 = linkStart.getY()
    val y2 = linkEnd.getY()
    val xt = this.getX()
    val yt = this.getY()
    // Mirrors the horizontal case with the axes swapped: inside the y range, the distance is the
    // horizontal offset.
    return if (yt.isBetween(y1,y2)) distance(x1, xt) else minOf(distance(linkStart), distance(linkEnd))
}
