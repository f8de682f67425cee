/*
 * Wraps a Double count of square seconds in an inline value class, so squared time values stay
 * apart from plain numbers and other quantities at no boxing cost. Same-type arithmetic and scalar
 * scaling work directly on rawValue and return a new SquareDuration. The operators that take a
 * Duration, Frequency, Acceleration or CubicDuration combine the square seconds with the other
 * operand's value. They then build the result through extension properties such as seconds,
 * meters, hertz and cubicSeconds. Unit conversion divides rawValue by a scale given in square
 * seconds, taken from either the companion constants or SquareDurationUnit.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@JvmInline
value class SquareDuration(val rawValue: Double) : Comparable<SquareDuration>, FlexibleUnit {

    companion object {
        /**
         * The largest finite Double, not infinity, so sums that go past it can still overflow to
         * positive infinity.
         */
        val MAX: SquareDuration = SquareDuration(Double.MAX_VALUE)
        val ZERO = SquareDuration(0.0)

        // scales in square seconds
        const val SQUARE_SECONDS = 1.0
        /**
         * The square of 60 seconds; the hours scale is 3600 squared, which gives 12960000. These
         * Int constants match the Double scales in SquareDurationUnit.
         */
        const val SQUARE_MINUTES = 3600
        const val SQUARE_HOURS = 12960000

    }

    operator fun unaryMinus(): SquareDuration = SquareDuration(-rawValue)


    operator fun plus(other: SquareDuration): SquareDuration = SquareDuration(this.rawValue + other.rawValue)
    operator fun minus(other: SquareDuration): SquareDuration = SquareDuration(this.rawValue - other.rawValue)

    operator fun times(scalar: Double): SquareDuration = SquareDuration(this.rawValue * scalar)
    operator fun times(scalar: Float): SquareDuration = SquareDuration(this.rawValue * scalar)
    operator fun times(scalar: Int): SquareDuration = SquareDuration(this.rawValue * scalar)
    operator fun times(scalar: Long): SquareDuration = SquareDuration(this.rawValue * scalar)

    operator fun div(scalar: Double): SquareDuration = SquareDuration(this.rawValue / scalar)
    operator fun div(scalar: Float): SquareDuration = SquareDuration(this.rawValue / scalar)
    operator fun div(scalar: Int): SquareDuration = SquareDuration(this.rawValue / scalar)
    operator fun div(scalar: Long): SquareDuration = SquareDuration(this.rawValue / scalar)

    operator fun rangeTo(other: SquareDuration): ClosedSquareDurationRange = ClosedSquareDurationRange(this, other)

    operator fun rangeUntil(other: SquareDuration): OpenSquareDurationRange = OpenSquareDurationRange(this, other)

    operator fun rem(other: SquareDuration): SquareDuration = SquareDuration(this.rawValue % other.rawValue)

    /**
     * Uses Double.compareTo, a total order in which NaN ranks above every value and -0.0 below
     * 0.0; the min and max helpers inherit this through < and >.
     */
    override operator fun compareTo(other: SquareDuration): Int = this.rawValue.compareTo(other.rawValue)

    /**
     * Truncates toward zero after scaling, so 5400 square seconds in SQUARE_MINUTES is 1.5 and
     * gives 1.
     */
    fun toInt(unit: SquareDurationUnit): Int = (this.rawValue / unit.scale).toInt()
    fun toLong(unit: SquareDurationUnit): Long = (this.rawValue / unit.scale).toLong()
    fun toDouble(unit: SquareDurationUnit): Double = (this.rawValue / unit.scale)

    val inSquareSeconds: Double get() = this.rawValue / SQUARE_SECONDS
    val inSquareMinutes: Double get() = this.rawValue / SQUARE_MINUTES
    val inSquareHours: Double get() = this.rawValue / SQUARE_HOURS

    // SquareSeconds * Seconds -> CubicSeconds
    operator fun times(duration: Duration): CubicDuration {
        // Turns the Duration into fractional seconds, so the product is in cubic seconds and
        // sub-second parts are kept.
        return (rawValue * duration.toDouble(DurationUnit.SECONDS)).cubicSeconds
    }

    // SquareSeconds * Frequency -> Duration
    operator fun times(frequency: Frequency): Duration {
        return (this.inSquareSeconds * frequency.rawValue).seconds
    }

    // SquareSeconds * Acceleration -> Meters
    operator fun times(acceleration: Acceleration): Distance {
        return (this.inSquareSeconds * acceleration.rawValue).meters
    }

    // SquareSeconds / Seconds -> Duration
    operator fun div(duration: Duration): Duration {
        return (rawValue / duration.toDouble(DurationUnit.SECONDS)).seconds
    }

    // SquareSeconds / SquareSeconds -> Number
    operator fun div(other: SquareDuration): Double {
        // Both operands are in square seconds, so the ratio has no unit; a zero divisor gives
        // infinity or NaN rather than an exception.
        return rawValue / other.rawValue
    }

    // SquareSeconds / CubicSeconds -> Frequency
    operator fun div(cubicDuration: CubicDuration): Frequency {
        return (inSquareSeconds / cubicDuration.rawValue).hertz
    }

    // SquareSeconds / Hertz -> CubicSeconds
    operator fun div(frequency: Frequency): CubicDuration {
        return (inSquareSeconds / frequency.rawValue).cubicSeconds
    }


    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        // Hands the value in square seconds, together with the PhysicsUnit built here, to code
        // that works with quantities outside the typed units.
        return OutOfBoundsUnit(inSquareSeconds, PhysicsUnit(0, 2, 0));
    }

}
