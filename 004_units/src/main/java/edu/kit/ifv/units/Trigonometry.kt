/*
 * Gives Radians and Degrees their own min, max and clamping helpers, all built on compareTo, plus
 * degree and radian conversion factors and extension properties that wrap numbers in either type.
 */
package edu.kit.ifv.units

import kotlin.math.PI

/**
 * A tie makes compareTo return zero, so the second argument is returned.
 */
fun min(first: Radians, second: Radians): Radians = if (first.compareTo(second) < 0) first else second

fun max(first: Radians, second: Radians): Radians = if (first.compareTo(second) > 0) first else second

/**
 * The bounds are not checked for order, and min is tested before max.
 */
fun Radians.coerceIn(min: Radians, max: Radians): Radians {
    if (compareTo(min) < 0) return min
    if (compareTo(max) > 0) return max
    return this
}

/**
 * Delegates to max, so a value equal to min yields min, the second argument.
 */
fun Radians.coerceAtLeast(min: Radians): Radians = max(this, min)

fun Radians.coerceAtMost(max: Radians): Radians = min(this, max)

fun min(first: Degrees, second: Degrees): Degrees = if (first.compareTo(second) < 0) first else second

fun max(first: Degrees, second: Degrees): Degrees = if (first.compareTo(second) > 0) first else second

fun Degrees.coerceIn(min: Degrees, max: Degrees): Degrees {
    if (compareTo(min) < 0) return min
    if (compareTo(max) > 0) return max
    return this
}

fun Degrees.coerceAtLeast(min: Degrees): Degrees = max(this, min)

fun Degrees.coerceAtMost(max: Degrees): Degrees = min(this, max)

/**
 * Multiplying radians by this gives degrees, for example PI times it gives 180.0.
 */
const val DEGREES: Double = 180.0 / PI
const val RADIANS: Double = PI / 180.0
val Double.degrees: Degrees get() = Degrees(this)
/**
 * Any Number, such as the Int 90, is widened to Double before wrapping.
 */
val Number.degrees: Degrees get() = toDouble().degrees
val Double.radians: Radians get() = Radians(this)
val Number.radians: Radians get() = toDouble().radians
