package edu.kit.ifv

import java.nio.file.Path
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon

fun interface LandUseParser<T> {
    fun parse(landUseFile: Path): LandUseModel<T>
}

/**
 * The zones of a land use model.
 */
class LandUseModel<T>(val zones: List<LandUseZone<T>>) : List<LandUseZone<T>> by zones

/**
 * A zone of one land use type covering an area, which carries the SRID of its coordinates.
 */
class LandUseZone<T>(val type: T, val area: Geometry) {
    /**
     * One polygon stays a polygon; several make a multipolygon.
     */
    constructor(type: T, areas: List<Polygon>, geometryFactory: GeometryFactory) : this(type, geometryFactory.buildGeometry(areas))
}

fun makePolygon(shell: List<Coordinate>, holes: List<List<Coordinate>>, geometryFactory: GeometryFactory): Polygon =
    geometryFactory.createPolygon(
        geometryFactory.createLinearRing(shell.toTypedArray()),
        holes.map { geometryFactory.createLinearRing(it.toTypedArray()) }.toTypedArray()
    )

fun makePolygon(shell: List<Coordinate>, geometryFactory: GeometryFactory): Polygon = makePolygon(shell, emptyList(), geometryFactory)
