/*
 * Wraps an angle in radians as an inline Double, with ranges, comparison, remainder and conversion
 * to degrees.
 */
package edu.kit.ifv.units

import kotlin.jvm.JvmInline
import kotlin.math.PI

@JvmInline
value class Radians(val rawValue: Double) : Comparable<Radians> {
    operator fun rangeTo(other: Radians): ClosedRadiansRange =
        ClosedRadiansRange(this, other)

    operator fun rangeUntil(other: Radians): OpenRadiansRange =
        OpenRadiansRange(this, other)

    /**
     * Does not wrap into a full turn, so Radians(-1.0) % Radians(2π) stays -1.0.
     */
    operator fun rem(other: Radians): Radians =
        Radians(rawValue % other.rawValue)

    /**
     * Multiplies by 180/π, so Radians(PI) becomes Degrees(180.0).
     */
    fun toDegrees(): Degrees =
        Degrees(rawValue * (180.0 / PI))

    fun toInt(): Int =
        rawValue.toInt()

    fun toLong(): Long =
        rawValue.toLong()

    fun toDouble(): Double =
        rawValue

    override fun compareTo(other: Radians): Int =
        rawValue.compareTo(other.rawValue)
}
