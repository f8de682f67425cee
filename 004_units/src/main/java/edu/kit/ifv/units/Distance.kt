/*
 * Stores a distance as a Long count of micrometers in an inline value class, so arithmetic stays
 * exact integer math until a Double scalar or conversion is involved. Companion constants give
 * micrometers per unit and feed the accessors and the text parser. Operators combine distances
 * with scalars and with other physical quantities; they convert to meters first and build Area,
 * Speed, Duration and similar types. A distance can also become an OutOfBoundsUnit tagged with
 * PhysicsUnit(1, 0, 0).
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 64 bit integer used to represent distance with up to micrometer precision.
 * @property rawValue value of this unit in micrometers
*/
@JvmInline
@Suppress("DataClassPrivateConstructor")
value class Distance @PublishedApi internal constructor (val rawValue: Long) : Comparable<Distance>, FlexibleUnit {

    /**
     * Dangerous if a large value is used
     */
    constructor(doubleValue: Double) : this(doubleValue.toLong())

    /**
     * Dangerous if a large value is used
     */
    constructor(floatValue: Float) : this(floatValue.toLong())

    companion object {
        // Long.MAX_VALUE micrometers is about 9.2 billion kilometers.
        val MAX = Distance(Long.MAX_VALUE)
        val ZERO = Distance(0L)

        const val MICROMETERS = 1L
        const val MILLIMETERS = 1000L
        const val CENTIMETERS = 10000L
        // One inch is exactly 25.4 mm, or 25400 micrometers; yard and mile follow the same
        // international definitions.
        const val INCH = 25400L

        const val DECIMETERS = 100000L

        const val YARD = 914400L

        const val METERS = 1000000L
        const val KILOMETERS = 1000000000L

        const val MILE = 1609344000L
        const val SEA_MILE = 1852000000L

        // Expects an optional minus, digits and dots, then a unit suffix. Without a suffix index
        // is -1 and substring throws.
        fun parse(text: String): Distance {
            // Finds the first character that is not a digit, dot or minus; for "12.5km" the unit
            // suffix starts at index 4.
            val index = text.indexOfFirst { !(it in ('0'..'9') || it == '.' || it == '-') }
            val num = text.substring(0, index).toDouble()
            val unit = DistanceUnit.parseUnit(text.substring(index))
            return num toDistance unit
        }
    }

    operator fun unaryMinus() = Distance(-rawValue)

    operator fun plus(other: Distance) = Distance(rawValue + other.rawValue)

    operator fun minus(other: Distance) = Distance(rawValue - other.rawValue)

    /**
     * Multiplies in Double and truncates toward zero, so 3 µm * 0.5 gives 1 µm.
     */
    operator fun times(scalar: Double) = Distance((rawValue * scalar).toLong())

    operator fun times(scalar: Float) = Distance((rawValue * scalar.toDouble()).toLong())

    /**
     * Long multiplication wraps around on overflow rather than throwing.
     */
    operator fun times(scalar: Int) = Distance(rawValue * scalar)

    operator fun times(scalar: Long) = Distance(rawValue * scalar)

    operator fun div(scalar: Double) = Distance((rawValue / scalar).toLong())

    operator fun div(scalar: Float) = Distance((rawValue / scalar.toDouble()).toLong())

    /**
     * Integer division truncates toward zero, and a zero divisor throws ArithmeticException.
     */
    operator fun div(scalar: Int) = Distance(rawValue / scalar)

    operator fun div(scalar: Long) = Distance(rawValue / scalar)

    operator fun rangeTo(other: Distance) = ClosedDistanceRange(this, other)

    operator fun rangeUntil(other: Distance) = OpenDistanceRange(this, other)

    /**
     * The remainder takes the sign of the dividend, and a zero divisor throws ArithmeticException.
     */
    operator fun rem(other: Distance) = Distance(rawValue % other.rawValue)

    override fun compareTo(other: Distance): Int = rawValue.compareTo(other.rawValue)

    // -- Concrete conversions

    fun toInt(unit: DistanceUnit) = (rawValue / unit.scale).toInt()
    fun toLong(unit: DistanceUnit) = (rawValue / unit.scale).toLong()
    /**
     * Converts to Double first so fractions survive: 1500000 µm with a scale of 1000000 gives 1.5.
     */
    fun toDouble(unit: DistanceUnit) = rawValue.toDouble() / unit.scale

    // -- Hard conversions

    inline val inWholeMillimeters get() = rawValue / MILLIMETERS
    inline val inWholeCentimeters get() = rawValue / CENTIMETERS
    inline val inWholeMeters get() = rawValue / METERS
    inline val inWholeKilometers get() = rawValue / KILOMETERS

    inline val inMeters get() = rawValue.toDouble() / METERS
    inline val inKilometers get() = rawValue.toDouble() / KILOMETERS

    // -- Some operators

    operator fun times(distance: Distance) = Area((rawValue.toDouble() / METERS) * (distance.rawValue.toDouble() / METERS))

    operator fun times(area: Area) = ((rawValue.toDouble() / METERS) * area.inSquareMeters).cubicMeters

    operator fun times(frequency: Frequency) = ((rawValue.toDouble() / METERS) * frequency.inHertz).metersPerSecond

    operator fun times(force: Force) = ((rawValue.toDouble() / METERS) * force.rawValue).joule

    /**
     * Plain ratio of raw values, so the units cancel; dividing by ZERO yields Infinity or NaN
     * instead of throwing.
     */
    operator fun div(distance: Distance) = rawValue.toDouble() / distance.rawValue

    /**
     * Meters over seconds: 100 m divided by a 20 s Duration gives Speed(5.0).
     */
    operator fun div(duration: Duration) = Speed((rawValue.toDouble() / METERS) / duration.toDouble(DurationUnit.SECONDS))

    /**
     * Divides meters by speed.rawValue and reads the quotient as seconds to build a Duration.
     */
    operator fun div(speed: Speed) = ((rawValue.toDouble() / METERS) / speed.rawValue).toDuration(DurationUnit.SECONDS)

    operator fun div(squareDur: SquareDuration) = ((rawValue.toDouble() / METERS) / squareDur.inSquareSeconds).metersPerSecondSquared

    operator fun div(acceleration: Acceleration) = ((rawValue.toDouble() / METERS) / acceleration.inMetersPerSecondsSquared).squareSeconds

    // ^ Formulas for physical properties

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(rawValue.toDouble() / METERS, PhysicsUnit(1, 0, 0))

}
