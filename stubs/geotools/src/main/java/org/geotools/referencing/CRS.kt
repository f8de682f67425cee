// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.referencing

import org.geotools.api.referencing.crs.CoordinateReferenceSystem
import org.geotools.api.referencing.operation.MathTransform
import org.locationtech.proj4j.CRSFactory
import org.locationtech.proj4j.CoordinateTransformFactory

object CRS {
    private val crsFactory = CRSFactory()
    private val transformFactory = CoordinateTransformFactory()

    /**
     * proj4j keeps longitude first in every system, so only that axis order is offered.
     */
    fun decode(code: String, longitudeFirst: Boolean): CoordinateReferenceSystem {
        require(longitudeFirst) { "Only longitude first axis order is supported" }
        return CoordinateReferenceSystem(crsFactory.createFromName(code))
    }

    fun findMathTransform(source: CoordinateReferenceSystem, target: CoordinateReferenceSystem) =
        MathTransform(transformFactory.createTransform(source.proj4j, target.proj4j))
}
