package edu.kit.ifv.geopackage

import org.geotools.api.feature.simple.SimpleFeatureType
import org.geotools.feature.simple.SimpleFeatureTypeBuilder
import org.locationtech.jts.geom.Geometry

/**
 * A feature table: its geometry column, with the SRID of its geometries, and its other columns
 * with the classes of their values.
 */
data class GeoPackageTableSchema(
    val tableName: String,
    val srid: Int,
    val geometryColumn: String,
    val columns: Map<String, Class<*>>,
) {
    fun toFeatureType(): SimpleFeatureType = SimpleFeatureTypeBuilder().also { builder ->
        builder.name = tableName
        builder.add(geometryColumn, Geometry::class.java)
        columns.forEach { (name, binding) -> builder.add(name, binding) }
    }.buildFeatureType()
}
