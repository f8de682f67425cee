/*
 * Helpers for location synthesis: choosing a link through a selector, testing one geometry against
 * several, drawing items at random in proportion to their weights, and sampling random points
 * within a geometry. selectElementsByWeight makes count independent draws via
 * selectWeightedDistribution and tallies them.
 */
package edu.kit.ifv

import kotlin.random.Random
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.MultiPoint
import org.locationtech.jts.geom.Point
import org.locationtech.jts.shape.random.RandomPointsBuilder

fun selectLink(links: Collection<VisumLink>, selector: LinkSelector) = selector.select(links)

/**
 * Returns true if any of the `other` geometries intersects with this geometry
 */
fun Geometry.intersects(other: Collection<Geometry>) = other.any { otherPart -> this.intersects(otherPart) }

fun <T> Collection<Pair<Double, T>>.selectElementsByWeight(count: Int): Map<T, Int> {
    require(this.isNotEmpty()) { "Cannot select something out of empty list. $this" }
    require(this.all { it.first >= 0.0 }) { "All weights need to be greater or equal to 0" }
    require(this.any { it.first > 0.0 }) { "At least one weight must be positive. Otherwise no sensible distribution is defined." }

    val selected = List(count) { this.selectWeightedDistribution() }

    // Items never drawn are absent from the map, and a count of 0 yields an empty map.
    return selected.groupingBy { it }.eachCount()
}

fun <T> Collection<Pair<Double, T>>.selectWeightedDistribution(): T {
    require(this.isNotEmpty()) { "Cannot select something out of empty list. $this" }
    require(this.all { it.first >= 0.0 }) { "All weights need to be greater than 0" }

    val totalWeights = this.sumOf { it.first }
    val selector = Random.nextFloat()
    var ceil = 0.0
    for (pair in this) {
        // Ceilings grow by each normalised share, so weights 1 and 3 give 0.25 then 1.0, and a
        // selector of 0.3 returns the second item.
        ceil += pair.first / totalWeights
        if (selector <= ceil) return pair.second
    }
    // Reached when rounding leaves the final ceiling just below the selector.
    return this.last().second
}

fun Geometry.selectRandomPoints(count: Int): List<Point> {
    val randPointBuilder = RandomPointsBuilder(factory)
    randPointBuilder.setExtent(this)
    randPointBuilder.setNumPoints(count)
    val points = randPointBuilder.geometry as MultiPoint
    // Each point gets this geometry's SRID.
    return List(count) { (points.getGeometryN(it) as Point).also { pt -> pt.srid = srid } }
}
