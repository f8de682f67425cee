package edu.kit.ifv.units

/**
 * A position on the WGS84 ellipsoid in decimal degrees; as a [KCoordinate], x is the longitude and
 * y the latitude.
 */
data class WGS84Coordinate private constructor(val latitude: Double, val longitude: Double) : KCoordinate {
    override val x: Double get() = longitude
    override val y: Double get() = latitude

    companion object {
        fun decimalDegree(latitude: Double, longitude: Double) = WGS84Coordinate(latitude, longitude)
    }
}
