package edu.kit.ifv.units

/**
 * Scale is one unit expressed in micrometers, the internal representation of [Distance].
 */
enum class DistanceUnit(val scale: Long) {
    MICROMETERS(Distance.MICROMETERS),
    MILLIMETERS(Distance.MILLIMETERS),
    CENTIMETERS(Distance.CENTIMETERS),
    INCH(Distance.INCH),
    DECIMETERS(Distance.DECIMETERS),
    YARD(Distance.YARD),
    METERS(Distance.METERS),
    KILOMETERS(Distance.KILOMETERS),
    MILE(Distance.MILE),
    SEA_MILE(Distance.SEA_MILE);

    companion object {
        /**
         * Reads a unit symbol such as "km"; an unknown symbol throws IllegalArgumentException.
         */
        fun parseUnit(text: String): DistanceUnit = when (text.trim()) {
            "µm" -> MICROMETERS
            "mm" -> MILLIMETERS
            "cm" -> CENTIMETERS
            "in" -> INCH
            "dm" -> DECIMETERS
            "yd" -> YARD
            "m" -> METERS
            "km" -> KILOMETERS
            "mi" -> MILE
            "nmi" -> SEA_MILE
            else -> throw IllegalArgumentException("Unknown distance unit '$text'")
        }
    }
}
