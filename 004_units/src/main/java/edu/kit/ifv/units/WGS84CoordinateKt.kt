/*
 * Holds latitude and longitude bounds, deviation constants and an extension that turns a number
 * pair into a decimal-degree WGS84 coordinate.
 */
package edu.kit.ifv.units

private const val MAX_LAT = 90.0
private const val MIN_LAT = -90.0
private const val MAX_LON = 180.0
private const val MIN_LONG = -180.0
const val INVERSE_UPPER_BOUND_DEVIATION = 100_000
const val DEVIATION_MILLIMETERS = 9.090909090909091e-10

/**
 * Both elements are converted to Double, so a pair of any Number type, such as Int with Float, is
 * accepted.
 */
fun Pair<Number, Number>.toCoordinate() = WGS84Coordinate.decimalDegree(first.toDouble(), second.toDouble())
