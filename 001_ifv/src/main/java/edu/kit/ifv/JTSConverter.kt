/*
 * Reprojects JTS geometries between EPSG reference systems using GeoTools. Transforms are cached
 * per source and target code pair in a nested map, so repeated conversions reuse one
 * MathTransform. The typed convert functions all delegate to the generic one. It reads the source
 * code from the geometry's SRID and stamps the target code on the result.
 */
package edu.kit.ifv

import org.geotools.api.referencing.crs.CoordinateReferenceSystem
import org.geotools.api.referencing.operation.MathTransform
import org.geotools.geometry.jts.JTS
import org.geotools.referencing.CRS
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon

object JTSConverter {
    private val transforms = mutableMapOf<Int, MutableMap<Int, MathTransform>>()
    /**
     * The first request for a pair decodes both systems and searches for a transform; later
     * requests return the cached one.
     */
    fun get(inputCRSCode: Int, outputCRSCode: Int): MathTransform =
        transforms.getOrPut(inputCRSCode) { mutableMapOf() }.getOrPut(outputCRSCode) {
            val inputCRS = epsg(inputCRSCode)
            val outputCRS = epsg(outputCRSCode)
            CRS.findMathTransform(inputCRS, outputCRS)
        }

    fun epsg(code: Int): CoordinateReferenceSystem {
        // The true flag forces longitude-first axis order, so x is easting or longitude.
        return CRS.decode("EPSG:$code", true)
    }

    fun convertPoint(point: Point, srid: Int): Point {
        return convertGeometry(point, srid)
    }

    fun convertPolygon(polygon: Polygon, srid: Int): Polygon {
        return convertGeometry(polygon, srid)
    }

    fun convertMultiPolygon(polygon: MultiPolygon, srid: Int): MultiPolygon {
        return convertGeometry(polygon, srid)
    }

    fun convertLinestring(lineString: LineString, srid: Int): LineString {
        return convertGeometry(lineString, srid)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Geometry> convertGeometry(geometry: T, srid: Int): T {
        // SRID 0 is JTS's unset value, so the source system is unknown and the geometry is
        // rejected.
        return if (geometry.srid == 0) throw IllegalArgumentException("Cannot convert when no reference system is present")
        else {
            val transformation = get(geometry.srid, srid)
            val newGeometry = JTS.transform(geometry, transformation)
            // The SRID is set so that a later conversion of the result can find its source system.
            newGeometry.srid = srid
            return newGeometry as T
        }
    }
}
