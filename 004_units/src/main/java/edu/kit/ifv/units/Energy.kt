/*
 * Holds an energy amount as a Double in joules, since JOULE is 1.0 and every getter divides
 * rawValue by a unit constant or an EnergyUnit scale. Operators with scalars or other Energy
 * values return new Energy instances, while the typed times and div overloads produce Power,
 * Force, Impulse, Speed, Distance or Duration values. For the generic FlexibleUnit algebra it
 * converts to an OutOfBoundsUnit tagged PhysicsUnit(2, -2, 1).
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@JvmInline
value class Energy(
    val rawValue: Double
) : Comparable<Energy>, FlexibleUnit {

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        return OutOfBoundsUnit(rawValue, PhysicsUnit(2, -2, 1))
    }

    /**
     * Only forwards to the FlexibleUnit default, which works on the OutOfBoundsUnit form; div
     * below does the same.
     */
    override fun times(other: FlexibleUnit): OutOfBoundsUnit {
        return super.times(other)
    }

    override fun div(other: FlexibleUnit): OutOfBoundsUnit {
        return super.div(other)
    }

    companion object {
        val MAX = Energy(Double.MAX_VALUE)
        val ZERO = Energy(0.0)

        const val JOULE = 1.0
        /**
         * Multiples of the joule base: KILOJOULE is 1000 and KILOWATTHOUR is 1000 * 3600 = 3.6E6,
         * so a rawValue of 7.2E6 gives 2.0 from getInKiloWattHours.
         */
        const val KILOJOULE = JOULE * 1_000
        const val KILOWATTHOUR = KILOJOULE * 3_600
        const val BENZENE_EQUIVALENT = 3.2E7

        // mass times squared distance divided by squared duration
        fun of(mass: Mass, distance: Distance, duration: Duration): Energy {
            // Example: 2 kg, 3 m and 1 s give 18.0. A zero duration yields Infinity or NaN, not an
            // exception.
            return Energy(
                mass.inKilograms * distance.inMeters * distance.inMeters / duration.toDouble(DurationUnit.SECONDS) /
                    duration.toDouble(DurationUnit.SECONDS)
            )
        }
    }

    operator fun unaryMinus() = Energy(-rawValue)

    operator fun plus(other: Energy) = Energy(rawValue + other.rawValue)

    operator fun minus(other: Energy) = Energy(rawValue - other.rawValue)

    operator fun times(scalar: Double) = Energy(rawValue * scalar)

    operator fun times(scalar: Float) = Energy(rawValue * scalar)

    operator fun times(scalar: Int) = Energy(rawValue * scalar)

    operator fun times(scalar: Long) = Energy(rawValue * scalar)

    operator fun div(scalar: Double) = Energy(rawValue / scalar)

    operator fun div(scalar: Float) = Energy(rawValue / scalar)

    operator fun div(scalar: Int) = Energy(rawValue / scalar)

    operator fun div(scalar: Long) = Energy(rawValue / scalar)

    operator fun rangeTo(other: Energy) = ClosedEnergyRange(this, other)

    operator fun rangeUntil(other: Energy) = OpenEnergyRange(this, other)

    /**
     * Kotlin % keeps the dividend's sign: 7 J % 3 J is 1 J and -7 J % 3 J is -1 J, while a zero
     * divisor gives NaN.
     */
    operator fun rem(other: Energy) = Energy(rawValue % other.rawValue)

    /**
     * Double.compareTo is a total order, so NaN sorts above MAX and -0.0 sorts below 0.0.
     */
    override fun compareTo(other: Energy): Int = rawValue.compareTo(other.rawValue)

    /**
     * Truncates toward zero; NaN becomes 0 and values past the Int range clamp to its bounds.
     */
    fun toInt(unit: EnergyUnit) = (rawValue / unit.scale).toInt()

    fun toLong(unit: EnergyUnit) = (rawValue / unit.scale).toLong()

    fun toDouble(unit: EnergyUnit) = (rawValue / unit.scale)

    fun getInJoule() = rawValue / JOULE

    fun getInKiloJoule() = rawValue / KILOJOULE

    fun getInKiloWattHours() = rawValue / KILOWATTHOUR

    /**
     * Example: 2 J times 50 Hz gives 100 W.
     */
    operator fun times(frequency: Frequency) = (rawValue / JOULE * frequency.inHertz).watts

    operator fun div(other: Energy) = rawValue / other.rawValue

    operator fun div(distance: Distance) = Force(rawValue / distance.inMeters)

    operator fun div(speed: Speed) = (rawValue / JOULE / speed.inMetersPerSecond).newtonSeconds

    operator fun div(duration: Duration) = Power(rawValue / duration.toDouble(DurationUnit.SECONDS))

    operator fun div(force: Force) = (rawValue / force.rawValue).meters

    operator fun div(impulse: Impulse) = (rawValue / JOULE / impulse.inNewtonSeconds).metersPerSecond

    /**
     * Example: 3600 J divided by 1000 W gives 3.6 seconds.
     */
    operator fun div(power: Power) = (rawValue / JOULE / power.rawValue).seconds

}
