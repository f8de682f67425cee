/*
 * Reads a GeoJSON file into a land-use model with one zone per feature. The JSON parser streams
 * each feature to a consumer, which builds JTS polygons from its geometry and encodes its
 * zone-type property with the given encoder. The zones are collected in file order. Coordinate
 * reference system callbacks are ignored. A feature without the property, or with a geometry that
 * is neither Polygon nor MultiPolygon, makes parsing throw.
 */
package edu.kit.ifv

import java.nio.file.Path
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.PrecisionModel

class GeoJsonLandUseParser<T>(
    private val jsonParser: GEOJSONParser = JacksonParser(),
    private val srid: Int = 0,
    private val zoneTypePropertyName: String,
    private val typeEncoder: (String) -> T
) : LandUseParser<T> {

  /**
   * Every polygon and zone shares this factory, so all of them carry the same srid, which is 0 by
   * default.
   */
  private val geometryFactory = GeometryFactory(PrecisionModel(), srid)

  override fun parse(landUseFile: Path): LandUseModel<T> {
    val landUseModel = mutableListOf<LandUseZone<T>>()
    // CRS data is discarded, so coordinates are used exactly as read.
    val crsConsumer = CRSConsumer { _ -> }
    val featureConsumer = FeatureConsumer { feature: GeoJsonFeature ->
      landUseModel.add(parseFeature(feature))
    }
    jsonParser.parseGeoJSON(landUseFile.toFile(), featureConsumer, crsConsumer)
    return LandUseModel(landUseModel)
  }

  private fun parseFeature(feature: GeoJsonFeature): LandUseZone<T> {
    val areas = parseGeometry(feature.geometry)
    // The value is passed through toString before encoding, so a numeric property such as 3
    // reaches the encoder as "3".
    return feature.properties?.get(zoneTypePropertyName)?.let {
      val type = typeEncoder(it.toString())
      LandUseZone(type, areas, geometryFactory)
    } ?: throw IllegalArgumentException(
        "A parsed feature (zone polygon) has no $zoneTypePropertyName property. " +
            "Every GeoJSON feature should have an string type parameter with the name " +
            "$zoneTypePropertyName."
    )
  }

  private fun parseGeometry(geometry: Map<String, Any>): List<Polygon> {
    val type = geometry["type"] ?: error("Missing feature geometry")
    return when (type) {
      "MultiPolygon" -> {
        // The nesting is unchecked and runs polygon, ring, position, number; a different shape
        // fails at use with a ClassCastException.
        val points = geometry["coordinates"] as ArrayList<ArrayList<ArrayList<ArrayList<Double>>>>
        points.map { polygonRings ->
          val areaAndHoles = polygonRings.map { ring ->
            ring.map {
              require(it.size >= 2)
              // Only x and y are kept, so a third value such as altitude is dropped.
              Coordinate(it[0], it[1])
            }
          }
          // For each polygon, ring 0 is the shell and the rest are holes; a polygon with no rings
          // makes first() throw.
          makePolygon(
              areaAndHoles.first(),
              areaAndHoles.subList(1, areaAndHoles.size),
              geometryFactory
          )
        }
      }
      "Polygon" -> {
        val points = geometry["coordinates"] as ArrayList<ArrayList<ArrayList<Double>>>
        val rings = points.map { ring ->
          ring.map { position ->
            require(position.size >= 2)
            Coordinate(position[0], position[1])
          }
        }
        // The first ring is the outer shell, the rest are its holes.
        listOf(makePolygon(rings.first(), rings.subList(1, rings.size), geometryFactory))
      }
      else -> error("Unknown Geometry type: $type")
    }
  }
}
