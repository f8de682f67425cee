/*
 * Wraps a Double in meters per second squared in an inline value class, so accelerations get typed
 * arithmetic. Operators on the same type and scaling by a plain number keep the raw value as it
 * is. Operators that cross to another type divide by METER_PER_SECOND_SQUARED first and then build
 * a Speed, Distance, newton, watts or hertz value from the result.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * An Acceleration storing its data using [Acceleration.rawValue] in meters per second squared
 */
@JvmInline
value class Acceleration(val rawValue: Double) : Comparable<Acceleration>, FlexibleUnit {
    /**
     * MAX is the largest finite Double, so adding to it or scaling it up gives positive infinity
     * instead of wrapping around.
     */
    companion object {
        val MAX = Acceleration(Double.MAX_VALUE)
        val ZERO = Acceleration(0.0)

        const val METER_PER_SECOND_SQUARED = 1.0
        const val GRAVITY_EARTH = 9.81
    }

    operator fun unaryMinus(): Acceleration = Acceleration(-rawValue)
    operator fun plus(other: Acceleration): Acceleration = Acceleration(rawValue + other.rawValue)
    operator fun minus(other: Acceleration): Acceleration = Acceleration(rawValue - other.rawValue)
    operator fun times(scalar: Double): Acceleration = Acceleration(rawValue * scalar)
    operator fun times(scalar: Float): Acceleration = Acceleration(rawValue * scalar)
    operator fun times(scalar: Int): Acceleration = Acceleration(rawValue * scalar)
    operator fun times(scalar: Long): Acceleration = Acceleration(rawValue * scalar)
    /**
     * Dividing by a zero scalar gives Infinity or NaN, not an exception, because Int and Long
     * scalars are widened to Double first.
     */
    operator fun div(scalar: Double): Acceleration = Acceleration(rawValue / scalar)
    operator fun div(scalar: Float): Acceleration = Acceleration(rawValue / scalar)
    operator fun div(scalar: Int): Acceleration = Acceleration(rawValue / scalar)
    operator fun div(scalar: Long): Acceleration = Acceleration(rawValue / scalar)
    operator fun rangeTo(other: Acceleration): ClosedAccelerationRange =
        ClosedAccelerationRange(this, other)

    operator fun rangeUntil(other: Acceleration): OpenAccelerationRange =
        OpenAccelerationRange(this, other)

    /**
     * The sign follows Double %, so it comes from this value: -7.0 % 3.0 gives -1.0.
     */
    operator fun rem(other: Acceleration): Acceleration = Acceleration(rawValue % other.rawValue)
    operator fun div(other: Acceleration): Double = rawValue / other.rawValue
    /**
     * Double.compareTo puts NaN above every other value and -0.0 below 0.0, unlike the < operator
     * on plain Doubles.
     */
    override operator fun compareTo(other: Acceleration): Int = rawValue.compareTo(other.rawValue)
    /**
     * The scaled value is cut toward zero: 14.0 m/s² in GRAVITY_EARTH is 14.0 / 9.81 ≈ 1.43, which
     * gives 1.
     */
    fun toInt(unit: AccelerationUnit) = (rawValue / unit.scale).toInt()
    fun toLong(unit: AccelerationUnit) = (rawValue / unit.scale).toLong()
    fun toDouble(unit: AccelerationUnit) = (rawValue / unit.scale)

    val inMetersPerSecondsSquared inline get() = rawValue / METER_PER_SECOND_SQUARED
    val inEarthGravityGs inline get() = rawValue / GRAVITY_EARTH

    /**
     * The duration is read as fractional seconds, so 2 m/s² times 500 ms gives Speed(1.0).
     */
    inline operator fun times(duration: Duration): Speed = Speed(rawValue * duration.toDouble(DurationUnit.SECONDS))
    inline operator fun times(mass: Mass) = (rawValue / METER_PER_SECOND_SQUARED * mass.inKilograms).newton
    inline operator fun times(impulse: Impulse) = (rawValue / METER_PER_SECOND_SQUARED * impulse.inNewtonSeconds).watts
    inline operator fun times(squareDuration: SquareDuration): Distance = (rawValue / METER_PER_SECOND_SQUARED * squareDuration.inSquareSeconds).meters
    inline operator fun div(frequency: Frequency): Speed = (rawValue / METER_PER_SECOND_SQUARED / frequency.inHertz).metersPerSecond
    inline operator fun div(speed: Speed) = (rawValue / METER_PER_SECOND_SQUARED / speed.inMetersPerSecond).hertz

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(inMetersPerSecondsSquared, PhysicsUnit(1, -2, 0))
}
