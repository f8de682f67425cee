/*
 * Wraps a fraction as a Double and exposes it either raw or as a percentage.
 */
package edu.kit.ifv.units

@JvmInline
value class UnitIntervalValue(private val share: Double) {
    fun toDouble(): Double = share

    /**
     * A share of 0.25 gives 25.0.
     */
    fun toPercentile(): Double = share * 100

    companion object {
        val MIDDLE: UnitIntervalValue = UnitIntervalValue(0.5)
    }
}
