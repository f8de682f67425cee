/*
 * Wraps a Double of euros in an inline value class so that money cannot mix with plain numbers or
 * other units. Arithmetic unwraps rawValue, applies the Double operation and rewraps the result.
 * Only division by another Currency returns a bare ratio. Conversions divide by the unit's scale,
 * and the euro scale of 1.0 leaves values unchanged.
 */
package edu.kit.ifv.units

/**
 * An amount of currency.
 *
 * Can be accessed in euros.
 * Internal representation is euros.
 *
 * Supports mathematical operations with numbers.
 */
@JvmInline
value class Currency internal constructor(val rawValue: Double) : Comparable<Currency> {
	
	val inEuros get(): Double = this.rawValue / EUROS
	
	operator fun times(scalar: Double): Currency = Currency(this.rawValue * scalar)
	operator fun times(scalar: Float): Currency = Currency(this.rawValue * scalar)
	operator fun times(scalar: Int): Currency = Currency(this.rawValue * scalar)
	operator fun times(scalar: Long): Currency = Currency(this.rawValue * scalar)
	
	operator fun div(scalar: Double): Currency = Currency(this.rawValue / scalar)
	operator fun div(scalar: Float): Currency = Currency(this.rawValue / scalar)
	/**
	 * A zero divisor gives infinity or NaN under Double rules, not an exception.
	 */
	operator fun div(scalar: Int): Currency = Currency(this.rawValue / scalar)
	operator fun div(scalar: Long): Currency = Currency(this.rawValue / scalar)
	/**
	 * Euros cancel, so 10 euros over 4 euros is the plain ratio 2.5.
	 */
	operator fun div(other: Currency): Double = this.rawValue / other.rawValue
	
	
	operator fun unaryMinus(): Currency = Currency(-this.rawValue)
	
	operator fun plus(other: Currency): Currency = Currency(this.rawValue + other.rawValue)
	operator fun minus(other: Currency): Currency = Currency(this.rawValue - other.rawValue)
	
	/**
	 * rangeUntil backs the ..< operator and rangeTo backs the .. operator.
	 */
	operator fun rangeUntil(other: Currency): OpenCurrencyRange = OpenCurrencyRange(this, other)
	operator fun rangeTo(other: Currency): ClosedCurrencyRange = ClosedCurrencyRange(this, other)
	
	operator fun rem(other: Currency): Currency = Currency(this.rawValue % other.rawValue)
	
	/**
	 * Truncates toward zero, so 2.9 euros read as 2; NaN gives 0.
	 */
	fun toInt(unit: CurrencyUnit): Int = (this.rawValue / unit.scale).toInt()
	fun toLong(unit: CurrencyUnit): Long = (this.rawValue / unit.scale).toLong()
	fun toDouble(unit: CurrencyUnit): Double = this.rawValue / unit.scale
	
	
	/**
	 * Under Double ordering, NaN sorts above every amount.
	 */
	override fun compareTo(other: Currency): Int = this.rawValue.compareTo(other.rawValue)
	
	
	companion object {
		const val EUROS: Double = 1.0
		
		val MAX = Currency(Double.MAX_VALUE)
		val ZERO = Currency(0.0)
	}
	
}
