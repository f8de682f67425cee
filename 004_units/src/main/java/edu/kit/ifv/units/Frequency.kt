/*
 * Holds a frequency as a raw Double scaled by HERTZ, which is 1.0, so the raw value equals hertz.
 * Scalar operators scale it, and products with other quantities multiply raw SI values and wrap
 * the result in the matching type: a squared duration becomes a kotlin Duration, and an impulse
 * becomes a force. Frequencies compare by raw value and form ranges. Pairs with no dedicated type
 * go through toOutOfBoundsUnit.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmInline
value class Frequency(val rawValue: Double) : Comparable<Frequency>, FlexibleUnit {

    companion object {
        val MAX = Frequency(Double.MAX_VALUE)

        val ZERO = Frequency(0.0)

        const val HERTZ = 1.0
    }

    val inHertz: Double
        /**
         * Dividing by HERTZ is a no-op while it stays 1.0, but keeps the getter right if the
         * stored scale changes.
         */
        inline get() = rawValue / HERTZ

    //<editor-fold desc="Scalar operations">
    inline operator fun times(scalar: Double): Frequency = Frequency(rawValue * scalar)

    inline operator fun times(scalar: Float): Frequency = Frequency(rawValue * scalar)

    inline operator fun times(scalar: Int): Frequency = Frequency(rawValue * scalar)

    inline operator fun times(scalar: Long): Frequency = Frequency(rawValue * scalar)

    inline operator fun div(scalar: Double): Frequency = Frequency(rawValue / scalar)

    inline operator fun div(scalar: Float): Frequency = Frequency(rawValue / scalar)

    inline operator fun div(scalar: Int): Frequency = Frequency(rawValue / scalar)

    inline operator fun div(scalar: Long): Frequency = Frequency(rawValue / scalar)
    //</editor-fold>

    //<editor-fold desc="Comparison operations">
    override operator fun compareTo(other: Frequency): Int = rawValue.compareTo(other.rawValue)

    inline operator fun rangeTo(other: Frequency): ClosedFrequencyRange = ClosedFrequencyRange(this, other)

    inline operator fun rangeUntil(other: Frequency): OpenFrequencyRange = OpenFrequencyRange(this, other)

    /**
     * Uses Double %, so the sign follows the dividend and a zero divisor gives NaN.
     */
    operator fun rem(other: Frequency): Frequency = Frequency(rawValue % other.rawValue)
    //</editor-fold>

    //<editor-fold desc="Conversion operations">
    inline fun toInt(unit: FrequencyUnit): Int = (rawValue / unit.scale).toInt()

    inline fun toLong(unit: FrequencyUnit): Long = (rawValue / unit.scale).toLong()

    inline fun toDouble(unit: FrequencyUnit): Double = rawValue / unit.scale
    //</editor-fold>

    //<editor-fold desc="Arithmetic operations">
    inline operator fun times(other: Distance): Speed = Speed(rawValue * other.inMeters)

    /**
     * Hertz times square seconds leaves seconds, e.g. 2 Hz × 3 s² becomes a 6-second Duration.
     */
    inline operator fun times(squareDuration: SquareDuration): Duration = (inHertz * squareDuration.inSquareSeconds).toDuration(DurationUnit.SECONDS)

    inline operator fun times(cubicDuration: CubicDuration) = (inHertz * cubicDuration.inCubicSeconds).squareSeconds

    inline operator fun times(energy: Energy) = (inHertz * energy.getInJoule()).watts

    /**
     * Hertz times newton-seconds gives newtons, e.g. 4 Hz × 2 N·s = 8 N.
     */
    inline operator fun times(impulse: Impulse) = (inHertz * impulse.inNewtonSeconds).newton

    inline operator fun times(speed: Speed) = (inHertz * speed.inMetersPerSecond).metersPerSecondSquared

    inline operator fun div(other: Frequency): Double = rawValue / other.rawValue
    //</editor-fold>

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        // Passes hertz with the dimension of an inverse duration.
        return OutOfBoundsUnit(inHertz, PhysicsUnit(0, -1, 0))
    }
}
