/*
 * Wraps a Double of cubic seconds in an inline value class so that time cubed stays typed. Scaling
 * by plain numbers keeps the type. Products and quotients with Frequency, Duration and
 * SquareDuration convert through second-based doubles and then rewrap in the resulting unit. A
 * result with no typed unit falls back to OutOfBoundsUnit, which carries explicit exponents.
 * Conversions divide by the companion scale constants, which CubicDurationUnit also reuses.
 */
package edu.kit.ifv.units

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * A span of time.
 *
 * Can be accessed in cubic seconds, cubic minutes, cubic hours.
 * Internal representation is cubic seconds.
 *
 * Supports mathematical operations with numbers and other time units (squared and potentially other).
 *
 * @see Duration
 * @see SquareDuration
 */
@JvmInline
value class CubicDuration internal constructor(val rawValue: Double) :
		FlexibleUnit,
		Comparable<CubicDuration> {
	
	inline val inCubicSeconds get(): Double = this.rawValue / CUBIC_SECONDS
	/**
	 * Divides by 60³ = 216000, so 432000 cubic seconds read as 2 cubic minutes.
	 */
	inline val inCubicMinutes get(): Double = this.rawValue / CUBIC_MINUTES
	inline val inCubicHours get(): Double = this.rawValue / CUBIC_HOURS
	
	operator fun times(scalar: Double): CubicDuration = CubicDuration(this.rawValue * scalar)
	operator fun times(scalar: Float): CubicDuration = CubicDuration(this.rawValue * scalar)
	operator fun times(scalar: Int): CubicDuration = CubicDuration(this.rawValue * scalar)
	operator fun times(scalar: Long): CubicDuration = CubicDuration(this.rawValue * scalar)
	/**
	 * Hertz is one per second, so cubic seconds times hertz leave square seconds: 8 s³ at 2 Hz
	 * gives 16 s².
	 */
	operator fun times(frequency: Frequency): SquareDuration = (this.inCubicSeconds * frequency.inHertz).squareSeconds
	
	/**
	 * Cubic seconds times seconds are seconds to the fourth power, which no typed unit holds.
	 */
	operator fun times(duration: Duration): OutOfBoundsUnit = OutOfBoundsUnit(this.inCubicSeconds * duration.toDouble(DurationUnit.SECONDS), PhysicsUnit(0, 4, 0))
	
	/**
	 * A zero divisor follows Double rules and yields infinity or NaN rather than throwing.
	 */
	operator fun div(scalar: Double): CubicDuration = CubicDuration(this.rawValue / scalar)
	operator fun div(scalar: Float): CubicDuration = CubicDuration(this.rawValue / scalar)
	operator fun div(scalar: Int): CubicDuration = CubicDuration(this.rawValue / scalar)
	operator fun div(scalar: Long): CubicDuration = CubicDuration(this.rawValue / scalar)
	operator fun div(other: CubicDuration): Double = this.inCubicSeconds / other.rawValue
	
	/**
	 * Dividing by seconds lowers the exponent by one: 8 s³ over 2 s gives 4 s².
	 */
	operator fun div(duration: Duration): SquareDuration = (this.inCubicSeconds / duration.toDouble(DurationUnit.SECONDS)).squareSeconds
	/**
	 * Square seconds cancel down to plain seconds: 8 s³ over 4 s² gives a 2 s Duration.
	 */
	operator fun div(squareDuration: SquareDuration): Duration = (this.inCubicSeconds / squareDuration.inSquareSeconds).seconds
	
	
	operator fun unaryMinus(): CubicDuration = CubicDuration(-this.rawValue)
	
	operator fun plus(other: CubicDuration): CubicDuration = CubicDuration(this.rawValue + other.rawValue)
	operator fun minus(other: CubicDuration): CubicDuration = CubicDuration(this.rawValue - other.rawValue)
	
	operator fun rangeUntil(other: CubicDuration): OpenCubicDurationRange = OpenCubicDurationRange(this, other)
	operator fun rangeTo(other: CubicDuration): ClosedCubicDurationRange = ClosedCubicDurationRange(this, other)
	
	/**
	 * The Double remainder keeps the sign of the left operand, so -7 % 3 cubic seconds gives -1.
	 */
	operator fun rem(other: CubicDuration): CubicDuration = CubicDuration(this.rawValue % other.rawValue)
	
	/**
	 * Truncates toward zero after scaling; values beyond the Int range clamp, and NaN becomes 0.
	 */
	fun toInt(unit: CubicDurationUnit): Int = (this.rawValue / unit.scale).toInt()
	fun toLong(unit: CubicDurationUnit): Long = (this.rawValue / unit.scale).toLong()
	fun toDouble(unit: CubicDurationUnit): Double = this.rawValue / unit.scale
	
	
	/**
	 * The middle argument is the seconds exponent, matching the (0, 4, 0) used for fourth powers.
	 */
	override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(this.inCubicSeconds, PhysicsUnit(0, 3, 0))
	
	
	/**
	 * Double ordering puts NaN above every value and -0.0 below 0.0.
	 */
	override fun compareTo(other: CubicDuration): Int = this.rawValue.compareTo(other.rawValue)
	
	
	companion object {
		const val CUBIC_SECONDS: Double = 1.0
		const val CUBIC_MINUTES: Double = 60.0 * 60.0 * 60.0
		// 60⁶ = 46656000000 cubic seconds per cubic hour.
		const val CUBIC_HOURS: Double = 60.0 * 60.0 * 60.0 * 60.0 * 60.0 * 60.0
		
		val MAX = CubicDuration(Double.MAX_VALUE)
		val ZERO = CubicDuration(0.0)
	}
	
}
