// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.feature.simple

import org.geotools.api.feature.simple.SimpleFeatureType
import org.geotools.api.feature.type.AttributeDescriptor
import org.geotools.api.feature.type.GeometryDescriptor
import org.locationtech.jts.geom.Geometry

/**
 * Builds a feature type column by column; a column bound to a JTS geometry class becomes its
 * geometry column.
 */
class SimpleFeatureTypeBuilder {
    var name: String = ""
    private val attributes = mutableListOf<AttributeDescriptor>()

    fun add(name: String, binding: Class<*>) {
        attributes += if (Geometry::class.java.isAssignableFrom(binding)) GeometryDescriptor(name, binding)
        else AttributeDescriptor(name, binding)
    }

    fun buildFeatureType() = SimpleFeatureType(name, attributes.toList())
}
