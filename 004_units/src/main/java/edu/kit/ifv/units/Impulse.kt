/*
 * Holds an impulse as a Double in newton-seconds and defines its arithmetic: scalar scaling, sums,
 * remainders, ranges, and products or quotients with speed, mass, force, frequency, acceleration
 * and time. Cross-unit operators first turn both sides into SI numbers, then wrap the result in
 * the matching unit type.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmInline
value class Impulse(
    val rawValue: Double,
) : Comparable<Impulse>, FlexibleUnit {
    val inNewtonSeconds
        get() = rawValue / NEWTON_SECONDS

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        // dimension exponents of newton seconds (kg * m / s)
        return OutOfBoundsUnit(inNewtonSeconds, PhysicsUnit(1, -1, 1))
    }

    /**
     * Newton-seconds times metres per second gives newton-metres, returned as energy: 2 N·s × 3
     * m/s = 6 J.
     */
    operator fun times(speed: Speed) = (rawValue / NEWTON_SECONDS * speed.inMetersPerSecond).joule

    operator fun times(frequency: Frequency): Force = (rawValue / NEWTON_SECONDS * frequency.inHertz).newton
    operator fun times(acceleration: Acceleration): Power =
        (rawValue / NEWTON_SECONDS * acceleration.inMetersPerSecondsSquared).watts

    operator fun times(scalar: Double): Impulse = Impulse(rawValue * scalar)

    operator fun times(scalar: Float): Impulse = Impulse(rawValue * scalar)

    operator fun times(scalar: Int): Impulse = Impulse(rawValue * scalar)

    operator fun times(scalar: Long): Impulse = Impulse(rawValue * scalar)

    operator fun div(scalar: Double): Impulse = Impulse(rawValue / scalar)

    operator fun div(scalar: Float): Impulse = Impulse(rawValue / scalar)

    operator fun div(scalar: Int): Impulse = Impulse(rawValue / scalar)

    operator fun div(scalar: Long): Impulse = Impulse(rawValue / scalar)

    operator fun rangeTo(other: Impulse): ClosedImpulseRange = ClosedImpulseRange(this, other)

    operator fun rangeUntil(other: Impulse): OpenImpulseRange = OpenImpulseRange(this, other)

    /**
     * Uses Double.compareTo, so NaN sorts above every value and -0.0 below 0.0.
     */
    override operator fun compareTo(other: Impulse): Int = rawValue.compareTo(other.rawValue)

    operator fun rem(other: Impulse): Impulse = Impulse(rawValue % other.rawValue)

    /**
     * Divides by the unit's scale, then truncates toward zero: 2.9 N·s gives 2.
     */
    fun toInt(unit: ImpulseUnit): Int = (rawValue / unit.scale).toInt()

    fun toLong(unit: ImpulseUnit): Long = (rawValue / unit.scale).toLong()

    fun toDouble(unit: ImpulseUnit): Double = rawValue / unit.scale

    operator fun plus(other: Impulse): Impulse =
        Impulse(rawValue + other.rawValue)

    /**
     * Unitless ratio; dividing by ZERO yields infinity or NaN instead of throwing.
     */
    operator fun div(other: Impulse): Double = rawValue / other.rawValue

    operator fun div(speed: Speed): Mass = (rawValue / NEWTON_SECONDS / speed.inMetersPerSecond).kilograms

    operator fun div(mass: Mass): Speed =
        (rawValue / NEWTON_SECONDS / mass.inKilograms).metersPerSecond

    operator fun div(duration: Duration): Force =
        (rawValue / NEWTON_SECONDS / duration.toDouble(DurationUnit.SECONDS)).newton

    /**
     * Time the force needs to deliver this impulse: 10 N·s / 5 N = 2 s; a 0/0 case gives NaN,
     * which toDuration rejects with an exception.
     */
    operator fun div(force: Force): Duration =
        (rawValue / NEWTON_SECONDS / force.inNewton).toDuration(DurationUnit.SECONDS)

    companion object {
        val MAX = Impulse(Double.MAX_VALUE)
        val ZERO = Impulse(0.0)
        // Because this is 1.0, rawValue already is newton-seconds and the divisions by it leave
        // values unchanged.
        const val NEWTON_SECONDS = 1.0
    }
}
