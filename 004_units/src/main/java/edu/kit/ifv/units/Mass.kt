/*
 * Stores a mass as a whole number of micrograms in a Long, so sums, differences and integer
 * scaling stay exact, while fractional scalars truncate toward zero. Products with speed or
 * acceleration convert to kilograms as a Double to build impulse or force.
 */
package edu.kit.ifv.units

@JvmInline
value class Mass(
    val rawValue: Long,
) : Comparable<Mass>, FlexibleUnit {
    /**
     * Divides micrograms by 1e9: raw 2_500_000_000 gives 2.5 kg.
     */
    val inKilograms: Double
        get() = rawValue / KILOGRAM.toDouble()

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        // dimension exponents of kilograms
        return OutOfBoundsUnit(inKilograms, PhysicsUnit(0, 0, 1))
    }


    operator fun unaryMinus(): Mass = Mass(-rawValue)

    override operator fun compareTo(other: Mass): Int = rawValue.compareTo(other.rawValue)

    operator fun plus(other: Mass): Mass =
        Mass(rawValue + other.rawValue)

    operator fun minus(other: Mass): Mass =
        Mass(rawValue - other.rawValue)

    /**
     * Result is truncated toward zero: 3 µg × 0.5 gives 1 µg.
     */
    operator fun times(scalar: Double): Mass = Mass((rawValue * scalar).toLong())

    operator fun times(scalar: Float): Mass = Mass((rawValue * scalar.toDouble()).toLong())

    operator fun times(scalar: Int): Mass = Mass(rawValue * scalar)

    operator fun times(scalar: Long): Mass = Mass(rawValue * scalar)

    operator fun div(scalar: Double): Mass = Mass((rawValue / scalar).toLong())

    operator fun div(scalar: Float): Mass = Mass((rawValue / scalar.toDouble()).toLong())

    /**
     * Long division truncates; a zero divisor throws ArithmeticException.
     */
    operator fun div(scalar: Int): Mass = Mass(rawValue / scalar)

    operator fun div(scalar: Long): Mass = Mass(rawValue / scalar)

    operator fun rangeTo(other: Mass): ClosedMassRange = ClosedMassRange(this, other)

    operator fun rangeUntil(other: Mass): OpenMassRange = OpenMassRange(this, other)

    operator fun rem(other: Mass): Mass = Mass(rawValue % other.rawValue)

    /**
     * Integer division by the unit's scale truncates before the conversion: a scale of 1_000 turns
     * 1_999 into 1.
     */
    fun toInt(unit: MassUnit): Int = (rawValue / unit.scale).toInt()

    fun toLong(unit: MassUnit): Long = rawValue / unit.scale

    /**
     * Converts to Double first, so fractions of the unit survive.
     */
    fun toDouble(unit: MassUnit): Double = rawValue.toDouble() / unit.scale

    /**
     * Kilograms times metres per second: 2 kg × 3 m/s = 6 N·s.
     */
    operator fun times(speed: Speed): Impulse = (inKilograms * speed.inMetersPerSecond).newtonSeconds

    operator fun times(acceleration: Acceleration): Force = (inKilograms * acceleration.inMetersPerSecondsSquared).newton

    /**
     * The Double divisor means dividing by ZERO gives infinity or NaN, not an exception.
     */
    operator fun div(other: Mass): Double = rawValue / other.rawValue.toDouble()

    companion object {
        val MAX = Mass(Long.MAX_VALUE)
        val ZERO = Mass(0L)

        // Each constant counts micrograms, the raw unit; TON is 1e12.
        const val MICROGRAM = 1L
        const val MILLIGRAM = 1_000L
        const val GRAM = 1_000_000L
        const val KILOGRAM = 1_000_000_000L
        const val TON = KILOGRAM * 1_000
    }
}
