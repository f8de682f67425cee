/*
 * Tests the net file parser on the network.net resource: parsed nodes, links, zones and
 * connectors, the strongly connected road graph, custom mode parsing and renamed columns, errors
 * for missing tables and columns, polygon zones, closest-link lookup, and assigning links to zones
 * by distance or by polygon. The parser and its parsed network are fields shared by the tests.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Hemisphere
import edu.kit.ifv.units.WGS84Coordinate
import edu.kit.ifv.units.kilometers
import edu.kit.ifv.zoneUtil.DistanceBasedZoneUtility
import edu.kit.ifv.zoneUtil.PolygonBasedZoneUtility
import java.nio.file.Path
import kotlin.io.path.createTempFile
import kotlin.io.path.readLines
import kotlin.io.path.writeLines
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory

class NetworkTest {
    private val file = Path.of(javaClass.getResource("/network.net")!!.toURI())
    private val parser = NetfileParser(file, VisumLocale(), utmZone = 32, utmHemisphere = Hemisphere.NORTHERN)
    private val network = parser.parse()

    @Test
    fun parsesNodesLinksZonesAndConnectors() {
        assertEquals(4, network.nodes.size)
        // Links come in file order with signed ids, 10 and 11 appearing with both signs.
        assertEquals(listOf(10, -10, 11, -11, -12, 13), network.links.map { it.linkInfo.id!!.id })
        // VisumLink.default must keep the given number as the link id.
        assertEquals(VisumLinkId(77), VisumLink.default(network.nodes[0], network.nodes[1], 77).linkInfo.id)
        val link = network.links.first()
        assertEquals(setOf("CAR", "BIKE"), link.linkInfo.modes)
        // The length must equal 0.73 km and the free speed 50 km/h.
        assertEquals(0.73.kilometers, link.linkInfo.length)
        assertEquals(50.0, link.linkInfo.freeSpeed.inKilometersPerHour, 1e-9)
        assertEquals(listOf(100, 200, 300), network.zones.map { it.id.rawValue })
        // The last connector leads to a destination and uses the last node.
        assertEquals(VisumConnector.Direction.DESTINATION, network.connectors.last().direction)
        assertEquals(network.nodes.last(), network.connectors.last().node)

        // Only nodes 1 to 3 form the largest strongly connected part, so the fourth node and its
        // links drop out, leaving five links.
        assertEquals(setOf(1, 2, 3), network.connectedRoadNetwork.vertexSet().map { it.id.id }.toSet())
        assertEquals(5, network.connectedRoadNetwork.edgeSet().size)

        // Replacing the locale's parser for one parse keeps "CAR,BIKE" as a single mode.
        val unsplit = parser.parse { it.parser = { text -> setOf(text) } }
        assertEquals(setOf("CAR,BIKE"), unsplit.links.first().linkInfo.modes)
        // A parser given to the VisumLocale constructor applies to every parse.
        val lowerCase = NetfileParser(file, VisumLocale(parser = { it.lowercase().split(",").toSet() }), utmZone = 32, utmHemisphere = Hemisphere.NORTHERN)
        assertEquals(setOf("car", "bike"), lowerCase.parse { }.links.first().linkInfo.modes)
        val lanes = createTempFile(suffix = ".net")
        // The column is renamed in a copy read and written as ISO-8859-1, and the locale is given
        // the new name; the link count must not change.
        lanes.writeLines(file.readLines(Charsets.ISO_8859_1).map { it.replace("NUMLANES", "LANES") }, Charsets.ISO_8859_1)
        val renamed = NetfileParser(lanes, VisumLocale().apply { link { numLanes = "LANES" } }, utmZone = 32, utmHemisphere = Hemisphere.NORTHERN)
        assertEquals(network.links.size, renamed.parse { }.links.size)
        // parseNetwork must give a graph with the same three nodes.
        assertEquals(3, parser.parseNetwork { }.vertexSet().size)
    }

    @Test
    fun reportsMissingTablesAndColumns() {
        // Expecting a LANES column in the unchanged file must fail.
        assertFailsWith<IllegalArgumentException> { parser.parse { it.link { numLanes = "LANES" } } }
        val withoutConnectors = createTempFile(suffix = ".net")
        // Renaming the connector table already makes the constructor fail, so tables are checked
        // when the parser is built.
        withoutConnectors.writeLines(file.readLines(Charsets.ISO_8859_1).map { it.replace("Anbindungen", "Other") }, Charsets.ISO_8859_1)
        assertFailsWith<IllegalArgumentException> {
            NetfileParser(withoutConnectors, VisumLocale(), utmZone = 32, utmHemisphere = Hemisphere.NORTHERN)
        }
        // The message must hold the table name in brackets and the row, as Columns.toString gives
        // them.
        val message = assertFailsWith<IllegalArgumentException> { parser.read("Knoten") { line, table -> Columns(line, table)("NONE", AS_INT) } }.message!!
        assertTrue("[Knoten] 1;8.40;49.00" in message)
    }

    @Test
    fun buildsPolyZonesWithEnclavesAndOverlaps() {
        val zones = parser.readPolyZones().associateBy { it.id.rawValue }
        val factory = GeometryFactory()
        fun point(x: Double, y: Double) = factory.createPoint(Coordinate(x, y))

        assertEquals(3, zones.size)
        assertTrue(point(8.40, 49.00) in zones.getValue(100))
        assertFalse(point(8.396, 48.996) in zones.getValue(100))
        assertFalse(point(8.41, 49.01) in zones.getValue(100))
        assertTrue(point(8.41, 49.01) in zones.getValue(300))
        assertTrue(point(8.505, 49.095) in zones.getValue(200))
        // Zone 100's overlapping list must hold exactly zone 300.
        assertEquals(listOf(zones.getValue(300)), zones.getValue(100).overlapping)
    }

    @Test
    fun findsTheClosestLink() {
        val graph = network.connectedRoadNetwork
        // abs allows either direction of link 10 to be the closest.
        assertEquals(10, abs(graph.findClosestLinkId(WGS84Coordinate.decimalDegree(49.0001, 8.405))!!.id))
        val nearLink11 = GeometryFactory().createPoint(Coordinate(8.4105, 49.005))
        assertEquals(11, abs(graph.findClosestLinkId(nearLink11)!!.id))
        // With only BIKE allowed the closest must be -12; no link carries TRAIN, so null is
        // returned.
        assertEquals(-12, graph.findClosestLinkId(nearLink11, setOf("BIKE"))!!.id)
        assertNull(graph.findClosestLinkId(nearLink11, setOf("TRAIN")))
    }

    @Test
    fun assignsLinksToZones() {
        val links = network.links.associateBy { it.linkInfo.id!! }
        val byDistance = DistanceBasedZoneUtility(network.zones, links)
        // By distance, link 10 matches zone 100 and link 11 no zone; zone 100 contains both
        // directions of 10.
        assertEquals(100, byDistance.getMatchingZone(VisumLinkId(10))!!.rawValue)
        assertNull(byDistance.getMatchingZone(VisumLinkId(11)))
        assertEquals(setOf(10, -10), byDistance.getContainedLinks(VisumZoneId(100)).map { it.id }.toSet())

        // By polygon the results must agree, and an id missing from the link map fails with
        // IllegalArgumentException.
        val byPolygon = PolygonBasedZoneUtility(parser.readPolyZones().associateBy { it.id }, links)
        assertEquals(100, byPolygon.getMatchingZone(VisumLinkId(-10))!!.rawValue)
        assertNull(byPolygon.getMatchingZone(VisumLinkId(11)))
        assertEquals(setOf(10, -10), byPolygon.getContainedLinks(VisumZoneId(100)).map { it.id }.toSet())
        assertFailsWith<IllegalArgumentException> { byPolygon.getMatchingZone(VisumLinkId(99)) }
    }
}
