// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.feature.simple

import org.geotools.api.feature.type.Name

/**
 * One row: a value for each attribute of its type, by attribute name.
 */
class SimpleFeature(val featureType: SimpleFeatureType, id: String?) {
    private val values = HashMap<String, Any?>()

    val defaultGeometry: Any? get() = values[featureType.geometryDescriptor.localName]

    fun getAttribute(name: String): Any? = values[name]

    fun getAttribute(name: Name): Any? = values[name.toString()]

    fun setAttribute(name: String, value: Any?) {
        require(featureType.attributeDescriptors.any { it.localName == name }) { "No attribute $name in ${featureType.typeName}" }
        values[name] = value
    }

    fun setAttribute(name: Name, value: Any?) = setAttribute(name.toString(), value)
}
