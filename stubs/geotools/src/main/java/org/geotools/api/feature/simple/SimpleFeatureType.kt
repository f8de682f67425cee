// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.feature.simple

import org.geotools.api.feature.type.AttributeDescriptor
import org.geotools.api.feature.type.FeatureType
import org.geotools.api.feature.type.GeometryDescriptor

/**
 * The columns of a table, the geometry column among them.
 */
class SimpleFeatureType(
    val typeName: String,
    val attributeDescriptors: List<AttributeDescriptor>,
) : FeatureType {
    val geometryDescriptor: GeometryDescriptor get() = attributeDescriptors.filterIsInstance<GeometryDescriptor>().first()
}
