/*
 * Holds UTM easting, northing, zone and hemisphere, and delegates conversion to WGS84 to
 * Converter.
 */
package edu.kit.ifv.units

data class UTMPosition(
    // east
    val e: Double,
    // north
    val n: Double,
    val zone: Int,
    val hemisphere: Hemisphere,
) {
    fun toWGS84(): WGS84Coordinate = Converter.toWGS84(e, n, zone, hemisphere)
}
