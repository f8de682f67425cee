package edu.kit.ifv

import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.operation.polygonize.Polygonizer

/**
 * Builds the zone polygons of a net file: a zone's surface is made of faces, each face is closed
 * by its edges, and each edge runs from its start point over its extra points to its end point.
 * Enclave faces become holes of the face around them.
 */
class PolyZoneBuilder(private val parser: NetfileParser, private val locale: VisumLocale.PolyZoneLocale) {

    fun makePolyZones(): List<VisumPolyZone> {
        val surfaceItems = parser.locale.surfaceItem.let { l ->
            parser.read(l.tableName) { line, table ->
                val col = Columns(line, table)
                Triple(col(l.surfaceId, AS_SURFACE_ID), col(l.faceId, AS_FACE_ID), col(l.enclave) { it.trim() != "0" })
            }
        }.groupBy { it.first }
        val faceEdges = parser.readFaceEdgeMapping()
        val edges = parser.readEdges().associateBy { it.edgeId }

        fun faceRings(faceId: VisumFaceId): List<LinearRing> {
            val polygonizer = Polygonizer()
            faceEdges[faceId].orEmpty().forEach { edgeId ->
                val edge = edges[edgeId] ?: throw IllegalArgumentException("$edgeId of face $faceId is no edge")
                val points = listOf(edge.from.coordinate) + edge.extraPoints + listOf(edge.to.coordinate)
                polygonizer.add(parser.outgeometryFactory.createLineString(points.map { it.coordinate }.toTypedArray()))
            }
            return polygonizer.polygons.map { (it as Polygon).exteriorRing }
        }

        val zones = parser.read(locale.tableName) { line, table ->
            val col = Columns(line, table)
            col(locale.zoneId, AS_ZONE_ID) to col(locale.surfaceId) { it.takeIf(String::isNotBlank)?.let(AS_SURFACE_ID) }
        }.mapNotNull { (zoneId, surfaceId) ->
            val (enclaves, faces) = surfaceItems[surfaceId ?: return@mapNotNull null].orEmpty().partition { it.third }
            val holes = enclaves.flatMap { faceRings(it.second) }
            val area = faces.flatMap { faceRings(it.second) }.map { shell ->
                val outline = parser.outgeometryFactory.createPolygon(shell)
                parser.outgeometryFactory.createPolygon(shell, holes.filter { outline.contains(it) }.toTypedArray())
            }
            VisumPolyZone(zoneId, area, mutableListOf())
        }
        for (zone in zones) {
            zones.filter { zone.overlaps(it) }.forEach { zone.addOverlapping(it) }
        }
        return zones
    }
}
