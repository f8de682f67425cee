// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.feature.type

/**
 * One column of a feature type: its name and the Java class of its values.
 */
open class AttributeDescriptor(val localName: String, binding: Class<*>) {
    val name = Name(localName)
    val type = AttributeType(binding)
}

class AttributeType(val binding: Class<*>)

class GeometryDescriptor(localName: String, binding: Class<*>) : AttributeDescriptor(localName, binding)
