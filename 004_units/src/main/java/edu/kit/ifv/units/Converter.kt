/*
 * Turns a UTM easting, northing, zone and hemisphere into a WGS84 latitude and longitude. The
 * offsets are removed first, and a series in the rectifying latitude gives the footpoint latitude.
 * Series in the normalized easting d then correct latitude and longitude, and the zone's central
 * meridian is added last. The object keeps no state.
 */
package edu.kit.ifv.units

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Converts UTM positions to WGS84 with the inverse transverse Mercator series, which is accurate
 * to well below a meter inside a zone.
 */
object Converter {
    private const val SEMI_MAJOR_AXIS = 6_378_137.0
    private const val FLATTENING = 1 / 298.257223563
    private const val SCALE_FACTOR = 0.9996
    private const val FALSE_EASTING = 500_000.0

    fun toWGS84(e: Double, n: Double, zone: Int, hemisphere: Hemisphere): WGS84Coordinate {
        // e2 is the squared first eccentricity derived from the flattening; ep2 is the squared
        // second eccentricity.
        val e2 = FLATTENING * (2 - FLATTENING)
        val ep2 = e2 / (1 - e2)
        // x is the signed distance from the central meridian. Easting 456789 gives -43211 m, so
        // the point lies west of it.
        val x = e - FALSE_EASTING
        val y = n - hemisphere.offset

        // mu is the rectifying latitude, taken from the northing after undoing the scale factor.
        val mu = y / SCALE_FACTOR / (SEMI_MAJOR_AXIS * (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2.pow(3) / 256))
        val e1 = (1 - sqrt(1 - e2)) / (1 + sqrt(1 - e2))
        // phi1, the footpoint latitude, is the latitude whose meridian arc equals the northing;
        // the longitude correction divides by its cosine.
        val phi1 = mu +
            (3 * e1 / 2 - 27 * e1.pow(3) / 32) * sin(2 * mu) +
            (21 * e1 * e1 / 16 - 55 * e1.pow(4) / 32) * sin(4 * mu) +
            (151 * e1.pow(3) / 96) * sin(6 * mu) +
            (1097 * e1.pow(4) / 512) * sin(8 * mu)

        val sinPhi1 = sin(phi1)
        val n1 = SEMI_MAJOR_AXIS / sqrt(1 - e2 * sinPhi1 * sinPhi1)
        val t1 = tan(phi1) * tan(phi1)
        val c1 = ep2 * cos(phi1) * cos(phi1)
        val r1 = SEMI_MAJOR_AXIS * (1 - e2) / (1 - e2 * sinPhi1 * sinPhi1).pow(1.5)
        // d is the easting in units of the scaled prime-vertical radius; the corrections below are
        // powers of it.
        val d = x / (n1 * SCALE_FACTOR)

        val latitude = phi1 - (n1 * tan(phi1) / r1) * (
            d * d / 2 -
                (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * d.pow(4) / 24 +
                (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * d.pow(6) / 720
            )
        val longitude = (
            d - (1 + 2 * t1 + c1) * d.pow(3) / 6 +
                (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * d.pow(5) / 120
            ) / cos(phi1)
        // Zone 32 gives (31 * 6) - 180 + 3 = 9 degrees, and zone 33 gives 15 degrees.
        val centralMeridian = (zone - 1) * 6.0 - 180.0 + 3.0

        // Both angles are radians until here; the longitude is added to the central meridian after
        // conversion.
        return WGS84Coordinate.decimalDegree(Math.toDegrees(latitude), centralMeridian + Math.toDegrees(longitude))
    }
}
