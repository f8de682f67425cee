/*
 * Wraps a power value as raw watts in an inline Double, giving type-checked arithmetic, ranges and
 * comparison. Same-type operators work directly on rawValue and scalar operators scale it.
 * Cross-quantity operators first divide by WATTS and then wrap the result in the target quantity,
 * so every conversion relies on WATTS being the storage scale.
 */
package edu.kit.ifv.units

import kotlin.jvm.JvmInline
import kotlin.time.Duration
import kotlin.time.DurationUnit

@JvmInline
value class Power(val rawValue: Double) : Comparable<Power>, FlexibleUnit {
    operator fun unaryMinus(): Power = Power(-rawValue)

    operator fun plus(other: Power): Power =
        Power(rawValue + other.rawValue)

    operator fun minus(other: Power): Power =
        Power(rawValue - other.rawValue)

    operator fun times(scalar: Double): Power =
        Power(rawValue * scalar)

    operator fun times(scalar: Float): Power =
        Power(rawValue * scalar)

    operator fun times(scalar: Int): Power =
        Power(rawValue * scalar)

    operator fun times(scalar: Long): Power =
        Power(rawValue * scalar)

    operator fun div(scalar: Double): Power =
        Power(rawValue / scalar)

    operator fun div(scalar: Float): Power =
        Power(rawValue / scalar)

    operator fun div(scalar: Int): Power =
        Power(rawValue / scalar)

    operator fun div(scalar: Long): Power =
        Power(rawValue / scalar)

    /**
     * Keeps the dividend's sign as Kotlin's Double % does, so Power(-7.0) % Power(3.0) gives
     * Power(-1.0).
     */
    operator fun rem(other: Power): Power =
        Power(rawValue % other.rawValue)

    operator fun rangeTo(other: Power): ClosedPowerRange =
        ClosedPowerRange(this, other)

    operator fun rangeUntil(other: Power): OpenPowerRange =
        OpenPowerRange(this, other)

    /**
     * Double.compareTo gives a total order: NaN sorts above every value and -0.0 below 0.0.
     */
    override fun compareTo(other: Power): Int =
        rawValue.compareTo(other.rawValue)

    /**
     * Divides by the unit's scale and then truncates toward zero, so 2500 W read in KILOWATTS is
     * 2.5 as a Double but 2 as an Int.
     */
    fun toInt(unit: PowerUnit): Int =
        (rawValue / unit.scale).toInt()

    fun toLong(unit: PowerUnit): Long =
        (rawValue / unit.scale).toLong()

    fun toDouble(unit: PowerUnit): Double =
        rawValue / unit.scale

    inline val inWatts: Double
        get() = rawValue / WATTS

    /**
     * The duration is read in seconds, so 100 W over two minutes yields Energy(12000.0).
     */
    operator fun times(duration: Duration): Energy =
        Energy(rawValue * duration.toDouble(DurationUnit.SECONDS))

    operator fun div(other: Power): Double =
        rawValue / other.rawValue

    /**
     * Each of these divides the watt value by the other quantity's raw value and builds the result
     * through that unit's extension property.
     */
    operator fun div(acceleration: Acceleration): Impulse =
        (rawValue / WATTS / acceleration.rawValue).newtonSeconds

    operator fun div(force: Force): Speed =
        (rawValue / WATTS / force.rawValue).metersPerSecond

    operator fun div(speed: Speed): Force =
        (rawValue / WATTS / speed.rawValue).newton

    operator fun div(impulse: Impulse): Acceleration =
        (rawValue / WATTS / impulse.rawValue).metersPerSecondSquared

    operator fun div(energy: Energy): Frequency =
        (rawValue / WATTS / energy.rawValue).hertz

    operator fun div(frequency: Frequency): Energy =
        (rawValue / WATTS / frequency.rawValue).joule

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit =
        OutOfBoundsUnit(rawValue / WATTS, PhysicsUnit(2, -3, 1))

    companion object {
        val MAX = Power(Double.MAX_VALUE)
        val ZERO = Power(0.0 * WATTS)
        const val WATTS = 1
    }
}
