/*
 * Stores a temperature as a Long in an internal base unit whose zero is ABSOLUTE_ZERO. It supports
 * only addition, subtraction, remainder and ordering. Conversion to a TemperatureUnit subtracts
 * that unit's offset from the raw count and then divides by the unit's scale.
 */
package edu.kit.ifv.units

@JvmInline
value class Temperature(val rawValue: Long) : Comparable<Temperature> {

    companion object {
        val ABSOLUTE_ZERO: Temperature = Temperature(0L)
        val ZERO = ABSOLUTE_ZERO
        val MAX: Temperature = Temperature(Long.MAX_VALUE)
    }

    operator fun plus(other: Temperature): Temperature = Temperature(this.rawValue + other.rawValue)
    operator fun minus(other: Temperature): Temperature = Temperature(this.rawValue - other.rawValue)

    // mul and div do not make sense for Temperature

    operator fun rangeTo(other: Temperature): ClosedTemperatureRange = ClosedTemperatureRange(this, other)

    operator fun rangeUntil(other: Temperature): OpenTemperatureRange = OpenTemperatureRange(this, other)

    public override fun compareTo(other: Temperature): Int = this.rawValue.compareTo(other.rawValue)

    public operator fun rem(other: Temperature): Temperature = Temperature(this.rawValue % other.rawValue)

    fun toInt(unit: TemperatureUnit): Int {
        return ((this.rawValue - unit.offset) / unit.scale).toInt()
    }

    fun toLong(unit: TemperatureUnit): Long {
        return ((this.rawValue - unit.offset) / unit.scale)
    }

    fun toDouble(unit: TemperatureUnit): Double {
        return ((this.rawValue - unit.offset).toDouble() / unit.scale)
    }

}
