/*
 * Represents a speed as a single Double in meters per second, since the METER_PER_SECOND scale is
 * 1.0. Arithmetic works on that raw number, and conversions divide it by a unit's scale. Mixed
 * operators turn the raw value into meters per second first and then build the matching quantity.
 * parse reads a leading number and a trailing unit and feeds them through SpeedUnit and toSpeed.
 */
package edu.kit.ifv.units

import kotlin.jvm.JvmInline
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@JvmInline
value class Speed(val rawValue: Double): Comparable<Speed>, FlexibleUnit {

    /**
     * Each constant is how many meters per second one of that unit is worth.
     */
    companion object {
        val MAX = Speed(Double.MAX_VALUE);
        val ZERO = Speed(0.0)

        const val METER_PER_SECOND = 1.0;
        const val KILOMETER_PER_HOUR = 0.2777777777777778;
        const val MILES_PER_HOUR = 0.44704;
        const val KNOTS = 0.514444;

        /**
         * The text must have a unit suffix right after the number. With no non-numeric character,
         * indexOfFirst returns -1 and substring throws.
         */
        fun parse(text: String): Speed {
            val endOfNumericComponent = text.indexOfFirst { it !in '0'..'9' && it != '.' && it != '-' }
            val numericComponent     = text.substring(0, endOfNumericComponent).toDouble()
            val unitComponent        = text.substring(endOfNumericComponent)
            val speedUnit            = SpeedUnit.parseUnit(unitComponent)

            return numericComponent.toSpeed(speedUnit)
        }
    }

    /**
     * Double.compareTo puts NaN above every other value, including MAX.
     */
    override operator fun compareTo(other: Speed): Int = rawValue.compareTo(other.rawValue)
    operator fun plus(other: Speed) = Speed(rawValue + other.rawValue)
    operator fun minus(other: Speed) = Speed(rawValue - other.rawValue)
    /**
     * Kotlin's Double remainder takes the sign of this speed. For example, -7 m/s % 3 m/s gives -1
     * m/s.
     */
    operator fun rem(other: Speed) = Speed(rawValue % other.rawValue)
    operator fun unaryMinus() = Speed(-rawValue);
    operator fun rangeTo(other: Speed) = ClosedSpeedRange(this, other)
    operator fun rangeUntil(other: Speed) = OpenSpeedRange(this, other)


    operator fun times(scalar: Double) = Speed(rawValue * scalar)
    operator fun times(scalar: Float) = Speed(rawValue * scalar)
    operator fun times(scalar: Int) = Speed(rawValue * scalar)
    operator fun times(scalar: Long) = Speed(rawValue * scalar)
    operator fun div(scalar: Double) = Speed(rawValue / scalar)
    operator fun div(scalar: Float) = Speed(rawValue / scalar)
    operator fun div(scalar: Int) = Speed(rawValue / scalar)
    operator fun div(scalar: Long) = Speed(rawValue / scalar)

    // distance is stored in micrometers
    operator fun times(duration: Duration) = Distance((rawValue * Distance.METERS * duration.toDouble(DurationUnit.SECONDS)).toLong())
    operator fun div(duration: Duration) = Acceleration(rawValue / duration.toDouble(DurationUnit.SECONDS))
    /**
     * Gives a plain ratio with no unit. Dividing by a zero speed yields Infinity or NaN, not an
     * exception.
     */
    operator fun div(other: Speed) = (rawValue / other.rawValue)

    /**
     * For example, 10 m/s divided by 2 m/s² gives 5 seconds.
     */
    operator fun div(acceleration: Acceleration) = (rawValue / METER_PER_SECOND / acceleration.rawValue).seconds

    operator fun times            (mass: Mass)          = (rawValue / METER_PER_SECOND * mass.inKilograms).newtonSeconds
    operator fun times        (frequency: Frequency) = (rawValue / METER_PER_SECOND * frequency.inHertz).metersPerSecondSquared
    operator fun times          (impulse: Impulse)       = (rawValue / METER_PER_SECOND * impulse.rawValue).joule
    operator fun times            (force: Force)           = (rawValue / METER_PER_SECOND * force.rawValue).watts

    /**
     * 10 m/s over 5 m gives 2 Hz.
     */
    operator fun div (distance: Distance)   = (rawValue / METER_PER_SECOND / distance.inMeters).hertz
    operator fun div (frequency: Frequency) = (rawValue / METER_PER_SECOND / frequency.rawValue).meters

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(rawValue / METER_PER_SECOND, PhysicsUnit(1, -1, 0))

    /**
     * toInt and toLong truncate toward zero. A result that lands just below a whole number through
     * rounding therefore drops to the lower integer.
     */
    fun toInt(unit: SpeedUnit) =
        (rawValue / unit.scale).toInt()

    fun toLong(unit: SpeedUnit) =
        (rawValue / unit.scale).toLong()

    fun toDouble(unit: SpeedUnit) =
        (rawValue / unit.scale)

    val inMetersPerSecond     get() = rawValue / METER_PER_SECOND
    val inKilometersPerHour   get() = rawValue / KILOMETER_PER_HOUR
    val inMilesPerHour        get() = rawValue / MILES_PER_HOUR
    val inKnots               get() = rawValue / KNOTS
}
