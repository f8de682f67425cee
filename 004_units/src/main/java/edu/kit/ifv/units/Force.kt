/*
 * Holds a force in newtons as a raw Double inside an inline value class, so the value lives
 * unboxed where the type is known. Scalar operators scale the raw value, and operators against
 * other quantities multiply or divide raw SI values and wrap the result through extension
 * properties such as joule, watts or hertz. Ranges and Double conversions reuse the efficiency
 * types. Pairs with no dedicated result type go through toOutOfBoundsUnit, which carries the value
 * with its dimension.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.DurationUnit

@JvmInline
value class Force(val rawValue: Double) : Comparable<Force>, FlexibleUnit {

    companion object {
        /**
         * Largest finite force; scaling it by anything above 1 overflows to Double infinity.
         */
        val MAX = Force(Double.MAX_VALUE)

        val ZERO = Force(0.0)
    }

    val inNewton: Double
        inline get() = rawValue

    //<editor-fold desc="Scalar operations">
    inline operator fun times(scalar: Double): Force = Force(rawValue * scalar)

    inline operator fun times(scalar: Float): Force = Force(rawValue * scalar)

    inline operator fun times(scalar: Int): Force = Force(rawValue * scalar)

    inline operator fun times(scalar: Long): Force = Force(rawValue * scalar)

    inline operator fun div(scalar: Double): Force = Force(rawValue / scalar)

    inline operator fun div(scalar: Float): Force = Force(rawValue / scalar)

    inline operator fun div(scalar: Int): Force = Force(rawValue / scalar)

    inline operator fun div(scalar: Long): Force = Force(rawValue / scalar)
    //</editor-fold>

    //<editor-fold desc="Range operations">
    inline operator fun rangeTo(other: Force): ClosedEfficiencyRange = ClosedEfficiencyRange(this, other)

    inline operator fun rangeUntil(other: Force): OpenEfficiencyRange = OpenEfficiencyRange(this, other)
    //</editor-fold>

    //<editor-fold desc="Comparison operations">
    override operator fun compareTo(other: Force): Int = rawValue.compareTo(other.rawValue)

    /**
     * Follows Double % semantics, so the sign follows the dividend: 7 N % 3 N is 1 N and -7 N % 3
     * N is -1 N; a zero divisor yields NaN, not an exception.
     */
    operator fun rem(other: Force): Force = Force(rawValue % other.rawValue)
    //</editor-fold>

    //<editor-fold desc="Conversion operations">
    inline fun toInt(unit: EfficiencyUnit): Int = (rawValue / unit.scale).toInt()

    inline fun toLong(unit: EfficiencyUnit): Long = (rawValue / unit.scale).toLong()

    inline fun toDouble(unit: EfficiencyUnit): Double = rawValue / unit.scale
    //</editor-fold>

    //<editor-fold desc="Arithmetic operations">
    inline operator fun times(distance: Distance) = (rawValue * distance.inMeters).joule

    /**
     * The duration is taken as fractional seconds, so sub-second parts count: 5 N × 500 ms = 2.5
     * N·s.
     */
    inline operator fun times(duration: Duration) = (rawValue * duration.toDouble(DurationUnit.SECONDS)).newtonSeconds

    /**
     * N × m/s gives watts.
     */
    inline operator fun times(speed: Speed) = (rawValue * speed.inMetersPerSecond).watts

    /**
     * Dimensionless ratio; dividing by ZERO gives infinity or NaN instead of throwing.
     */
    inline operator fun div(other: Force): Double = rawValue / other.rawValue

    inline operator fun div(mass: Mass) = (rawValue / mass.inKilograms).metersPerSecondSquared

    /**
     * F = m·a solved for mass, e.g. 20 N / 4 m/s² = 5 kg.
     */
    inline operator fun div(acceleration: Acceleration) = (rawValue / acceleration.inMetersPerSecondsSquared).kilograms

    /**
     * Dividing by a frequency equals multiplying by its period, so the result is an impulse.
     */
    inline operator fun div(frequency: Frequency) = (rawValue / frequency.inHertz).newtonSeconds

    inline operator fun div(impulse: Impulse) = (rawValue / impulse.inNewtonSeconds).hertz
    //</editor-fold>

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        return OutOfBoundsUnit(rawValue, PhysicsUnit(1, -2, 1))
    }
}
