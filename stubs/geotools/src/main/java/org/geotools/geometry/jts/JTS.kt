// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geometry.jts

import org.geotools.api.referencing.operation.MathTransform
import org.locationtech.jts.geom.CoordinateSequence
import org.locationtech.jts.geom.CoordinateSequenceFilter
import org.locationtech.jts.geom.Geometry
import org.locationtech.proj4j.ProjCoordinate

object JTS {
    /**
     * A copy of [geometry] with every coordinate carried through [transform].
     */
    fun transform(geometry: Geometry, transform: MathTransform): Geometry {
        val result = geometry.copy()
        val target = ProjCoordinate()
        // Through the coordinate sequences, so that packed sequences are changed too, not copies.
        result.apply(object : CoordinateSequenceFilter {
            override fun filter(sequence: CoordinateSequence, i: Int) {
                transform.proj4j.transform(ProjCoordinate(sequence.getX(i), sequence.getY(i)), target)
                sequence.setOrdinate(i, CoordinateSequence.X, target.x)
                sequence.setOrdinate(i, CoordinateSequence.Y, target.y)
            }

            override fun isDone(): Boolean = false

            override fun isGeometryChanged(): Boolean = true
        })
        return result
    }
}
