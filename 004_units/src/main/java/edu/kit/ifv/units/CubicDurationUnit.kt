/*
 * Names cubic time units by their size in cubic seconds, for CubicDuration conversions.
 */
package edu.kit.ifv.units

enum class CubicDurationUnit(val scale: Double) {
	CUBIC_SECONDS(CubicDuration.CUBIC_SECONDS),
	CUBIC_MINUTES(CubicDuration.CUBIC_MINUTES),
	CUBIC_HOURS(CubicDuration.CUBIC_HOURS),
}
