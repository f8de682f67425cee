/*
 * Planar x/y point whose distance to another is Euclidean, in metres.
 */
package edu.kit.ifv.units

import kotlin.math.sqrt

interface KCoordinate {
    val x: Double
    val y: Double


    fun distance(other: KCoordinate): Distance =
        (sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y))).meters
}
