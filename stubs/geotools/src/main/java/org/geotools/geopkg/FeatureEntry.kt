// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geopkg

import org.geotools.geometry.jts.ReferencedEnvelope

/**
 * A feature table of a GeoPackage as its contents list names it.
 */
class FeatureEntry {
    var tableName: String = ""
    var srid: Int = 0
    var bounds: ReferencedEnvelope = ReferencedEnvelope.EVERYTHING
    internal var geometryColumn: String = ""
}
