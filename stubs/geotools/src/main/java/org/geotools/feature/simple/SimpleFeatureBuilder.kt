// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.feature.simple

import org.geotools.api.feature.simple.SimpleFeature
import org.geotools.api.feature.simple.SimpleFeatureType

/**
 * Collects attribute values by name; [buildFeature] makes a feature of them and starts afresh.
 */
class SimpleFeatureBuilder(private val featureType: SimpleFeatureType) {
    private val values = HashMap<String, Any?>()

    operator fun set(name: String, value: Any?) {
        values[name] = value
    }

    fun buildFeature(id: String?): SimpleFeature = SimpleFeature(featureType, id).also { feature ->
        values.forEach { (name, value) -> feature.setAttribute(name, value) }
        values.clear()
    }
}
