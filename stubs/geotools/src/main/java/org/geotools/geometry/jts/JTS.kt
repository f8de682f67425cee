// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geometry.jts

import org.geotools.api.referencing.operation.MathTransform
import org.locationtech.jts.geom.CoordinateFilter
import org.locationtech.jts.geom.Geometry
import org.locationtech.proj4j.ProjCoordinate

object JTS {
    /**
     * A copy of [geometry] with every coordinate carried through [transform].
     */
    fun transform(geometry: Geometry, transform: MathTransform): Geometry {
        val result = geometry.copy()
        val target = ProjCoordinate()
        result.apply(CoordinateFilter { coordinate ->
            transform.proj4j.transform(ProjCoordinate(coordinate.x, coordinate.y), target)
            coordinate.x = target.x
            coordinate.y = target.y
        })
        result.geometryChanged()
        return result
    }
}
