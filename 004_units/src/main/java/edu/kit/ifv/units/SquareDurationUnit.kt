/*
 * Scales, in square seconds, that SquareDuration conversions divide by.
 */
package edu.kit.ifv.units

public enum class SquareDurationUnit(public val scale: Double) {
    SQUARE_SECONDS(1.0),
    SQUARE_MINUTES(3600.0),
    SQUARE_HOURS(12960000.0)
}
