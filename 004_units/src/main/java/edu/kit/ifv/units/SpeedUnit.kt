package edu.kit.ifv.units

/**
 * Scale is one unit expressed in meters per second, the internal representation of [Speed].
 */
enum class SpeedUnit(val scale: Double) {
    METER_PER_SECOND(Speed.METER_PER_SECOND),
    KILOMETER_PER_HOUR(Speed.KILOMETER_PER_HOUR),
    MILES_PER_HOUR(Speed.MILES_PER_HOUR),
    KNOTS(Speed.KNOTS);

    companion object {
        /**
         * Reads a unit symbol such as "km/h"; an unknown symbol throws IllegalArgumentException.
         */
        fun parseUnit(text: String): SpeedUnit = when (text.trim()) {
            "m/s" -> METER_PER_SECOND
            "km/h" -> KILOMETER_PER_HOUR
            "mph" -> MILES_PER_HOUR
            "kn" -> KNOTS
            else -> throw IllegalArgumentException("Unknown speed unit '$text'")
        }
    }
}
