/*
 * Wraps an angle in degrees as an inline Double that supports comparison, ranges, remainder,
 * conversion to Radians and plain numeric extraction.
 */
package edu.kit.ifv.units

@JvmInline
value class Degrees (
    private val rawValue: Double
) : Comparable<Degrees> {

    operator fun rangeTo(other: Degrees) = ClosedDegreesRange(this, other)

    operator fun rangeUntil(other: Degrees) = OpenDegreesRange(this, other)

    /**
     * Uses the Double remainder, so the result keeps the sign of the left operand: -370 % 360
     * gives -10.
     */
    operator fun rem(other: Degrees) = Degrees(rawValue % other.rawValue)

    override fun compareTo(other: Degrees): Int = rawValue.compareTo(other.rawValue)

    fun toRadians() = Radians(rawValue * RADIANS)

    fun toInt() = rawValue.toInt()
    fun toLong() = rawValue.toLong()
    fun toDouble() = rawValue

}
