package edu.kit.ifv.units

/**
 * Scale is one unit expressed in square meters, the internal representation of [Area].
 */
enum class AreaUnit(val scale: Double) {
    SQUARE_METERS(Area.SQUARE_METERS),
    SQUARE_INCH(Area.SQUARE_INCH),
    SQUARE_KILOMETERS(Area.SQUARE_KILOMETERS),
}
