package edu.kit.ifv.utils.units

import kotlin.time.Duration

/**
 * A point in time, as the duration since [START]; [MINUS_INFINITY] and [INFINITY] bound every
 * other time.
 */
@JvmInline
value class AbsoluteTime(private val sinceStart: Duration) : Comparable<AbsoluteTime> {

	val minutesSinceStart: Long get() = sinceStart.inWholeMinutes

	operator fun plus(duration: Duration) = AbsoluteTime(sinceStart + duration)

	operator fun minus(other: AbsoluteTime): Duration = sinceStart - other.sinceStart

	override fun compareTo(other: AbsoluteTime): Int = sinceStart.compareTo(other.sinceStart)

	override fun toString() = "START+$sinceStart"

	companion object {
		val START = AbsoluteTime(Duration.ZERO)
		val MINUS_INFINITY = AbsoluteTime(-Duration.INFINITE)
		val INFINITY = AbsoluteTime(Duration.INFINITE)
	}
}

/**
 * The shorter of the two durations.
 */
fun Duration.min(other: Duration): Duration = minOf(this, other)
