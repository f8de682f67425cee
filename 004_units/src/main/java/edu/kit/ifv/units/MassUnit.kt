package edu.kit.ifv.units

/**
 * Scale is one unit expressed in micrograms, the internal representation of [Mass].
 */
enum class MassUnit(val scale: Long) {
    MICROGRAM(Mass.MICROGRAM),
    MILLIGRAM(Mass.MILLIGRAM),
    GRAM(Mass.GRAM),
    KILOGRAM(Mass.KILOGRAM),
    TON(Mass.TON),
}
