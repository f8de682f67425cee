/*
 * Reads a semicolon-separated Visum network file into typed network objects. During construction a
 * three-state machine scans every line once and records, for each table, its name, column header,
 * the line number of the header and the number of data rows, then checks that the node, link,
 * connector and zone tables required by the locale are present with all their expected columns.
 * Each later read opens the file again, skips directly to a table's rows and turns each row into
 * an object through a row converter. The extension functions then resolve node and zone ids across
 * tables to assemble links, connectors, zones and edge geometry.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.Hemisphere
import edu.kit.ifv.units.Speed
import java.io.BufferedReader
import java.nio.charset.Charset
import java.nio.file.Path
import kotlin.math.sign
import kotlin.time.Duration
import org.jgrapht.Graph
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.PrecisionModel

/**
 * Construction scans the whole file and throws IllegalArgumentException if verification fails, so
 * a parser instance always refers to a file whose required tables were found.
 */
class NetfileParser(private val inputSRID: Int = 4326, val outputSRID: Int = 4326, private val openReader: () -> BufferedReader, val locale: VisumLocale, val utmZone : Int, val utmHemisphere : Hemisphere) {
    constructor(file: Path, locale: VisumLocale, inputSRID: Int = 4326, outputSRID: Int = 4326, encoding: Charset = Charset.forName("ISO-8859-1"), utmZone: Int, utmHemisphere: Hemisphere) :
            this(inputSRID, outputSRID, {file.decompressedBufferedReader(encoding = encoding)}, locale, utmZone, utmHemisphere)

    /**
     * Points are built in the input SRID and converted to outputSRID by readPoint.
     */
    val geometryFactory = GeometryFactory(PrecisionModel(), inputSRID)
    val outgeometryFactory = GeometryFactory(PrecisionModel(), outputSRID)

    private val results = ArrayList<Table>()
    /**
     * The scanner's current state, held between calls to handle and advanced once per line.
     */
    private var state = ParseState.IDENTIFY_TABLE
    private val tableBuilder = TableBuilder()
    private var lineCount = 0

    init {
        val reader = openReader()
        reader.forEachLine(::handle)
        // A file that ends without a terminating line leaves the last table open, so it is closed
        // here to keep it from being lost.
        if (state != ParseState.IDENTIFY_TABLE) close()

        require(verify(locale))
        reader.close()
    }

    private fun handle(line: String) {
        // The count is raised before the state handles the line, so setHeader and close record
        // 1-based line numbers.
        lineCount++
        state = state.handle(line, this)
    }

    enum class ParseState {
        IDENTIFY_TABLE {
            override fun match(s: String): Boolean = s.startsWith("* Tabelle: ")

            override fun handle(s: String, p: NetfileParser): ParseState {
                if (!match(s)) return this

                p.open()
                // The prefix "* Tabelle: " is exactly 11 characters long, so the rest of the line
                // is the table name.
                p.setName(s.substring(11))

                return READ_HEADER
            }
        },
        READ_HEADER {
            override fun match(s: String): Boolean = s.startsWith("$")

            override fun handle(s: String, p: NetfileParser): ParseState {
                // Lines between the title and the first "$" line are skipped, and no rows are
                // counted before a header is found.
                if (!match(s)) return this

                p.setHeader(s.splitToSequence(';').toList())

                return READ_CONTENT
            }
        },
        READ_CONTENT {
            // An empty line or any line containing '*' ends the current table.
            override fun match(s: String): Boolean = s.isNotEmpty() && !s.contains('*')
            override fun handle(s: String, p: NetfileParser): ParseState {
                // The terminating line is consumed here and is not checked for a new table title,
                // so a title only starts a table when it appears on a later line while in
                // IDENTIFY_TABLE.
                return if (!match(s)) {
                    p.close()
                    IDENTIFY_TABLE
                }else {
                    p.addElement()
                    this
                }
            }
        }
        ;
        abstract fun match(s: String): Boolean
        abstract fun handle(s: String, p: NetfileParser): ParseState
    }

    fun getTables(): List<Table> = results
    fun <T> read(s: String, functor: ObjectFromTable<T>): List<T> {
        val t = results.find { it.name == s }
                ?: throw IllegalArgumentException("[$s] not found. Available options are ${results.map {it.name}} (from $openReader)")
        val result = ArrayList<T>(t.elements)

        openReader().use { reader ->
            reader.lineSequence().drop(t.headerLine)
                .take(t.elements).forEach { line ->
                    result.add(functor.createFrom(line, t))
                }
        }
        return result
    }

    fun parse(): NetworkElements {
        val zones = readZones()
        return parse(zones, locale.parser)
    }
    /**
     * Applies the changes to a copy of the locale and builds a second parser that scans the file
     * again with that locale's output SRID, leaving this parser's locale unchanged.
     */
    fun parse(localeLambda: (VisumLocale) -> Unit): NetworkElements{
        val changedLocale = locale.cloneTable()
        localeLambda(changedLocale)
        val changedParser = NetfileParser(inputSRID, changedLocale.outputSRID, openReader, changedLocale, utmZone, utmHemisphere)
        val zones = changedParser.readZones()
        return changedParser.parse(zones, changedLocale.parser)
    }
    fun parseNetwork(localeLambda: (VisumLocale) -> Unit): Graph<VisumNode, LinkInfo>{
        return parse(localeLambda).connectedRoadNetwork
    }
    /**
     * Zones are passed in so that connectors can resolve their zone ids. A node or zone id that
     * cannot be resolved stops parsing with NoSuchElementException.
     */
    fun parse(zones: List<VisumZone>, transportSystemTranslation: (String) -> Set<String>): NetworkElements {
        val nodes = readNodes()
        val nodeMap = nodes.associateBy { it.id}

        val zoneMap = zones.associateBy { it.id }

        val links = readLinks(nodeMap::get, transportSystemTranslation)
        val connectors = readConnectors(nodeMap::get, zoneMap::get, transportSystemTranslation)

        return NetworkElements(connectors, nodes, links, zones)
    }
    private fun verify(locale: VisumLocale): Boolean {
        val tables = results.associateBy { it.name }

        // The checks are collected for all four tables before combining them, so problems in every
        // table are reported rather than only the first.
        return listOf(locale.node, locale.link, locale.connector, locale.zone).map { visumTable ->
            validateTablePresence(tables, visumTable.tableName) && validateMissingElements(tables, visumTable)
        }.all { it }
    }

    private fun validateTablePresence(tables: Map<String, Table>, tableName: String): Boolean {
        if(!tables.containsKey(tableName)){
            System.err.println("$tableName is not found in the visum file. Existing tables are ${tables.keys}")
            return false
        }
        return true
    }

    private fun validateMissingElements(tables: Map<String, Table>, element: VisumNetTable): Boolean{
        // Only called once the table is known to exist, so the lookup is not null.
        val missingElements = element.expected().filter { it !in tables[element.tableName]!!.header}
        return if (missingElements.isEmpty()){
            true
        } else {
            System.err.println("The locale is set for $missingElements. Found values are: ${tables[element.tableName]!!.header}")
            false
        }
    }

    fun readPoint(column: Columns, xCoordinate: String, yCoordinate: String): Point = (Coordinate(
            column(xCoordinate, String::toDouble),
            column(yCoordinate, String::toDouble)
    ).let { geometryFactory.createPoint(it) }).transformTo(outputSRID)

    private fun open() {
        tableBuilder.name = "Uninitialized"
        tableBuilder.header = listOf()
        tableBuilder.elements = 0
        tableBuilder.headerLine = -1
        tableBuilder.end = -1
    }
    private fun close() {
        // Uses the number of the line that ended the table, or the last line of the file when
        // close is called from init.
        tableBuilder.end = lineCount
        results.add(tableBuilder.create())
    }
    private fun setName(s: String) {
        tableBuilder.name = s
    }
    private fun setHeader(l: List<String>) {
        tableBuilder.header = l
        tableBuilder.headerLine = lineCount
    }
    private fun addElement() { tableBuilder.elements += 1 }
}

val AS_INT: (String) -> Int = { it.toInt() }
val AS_NODE_ID: (String) -> NodeId = { NodeId(it.toInt()) }
val AS_ZONE_ID: (String) -> VisumZoneId = { VisumZoneId(it.toInt()) }
val AS_LINK_ID: (String) -> VisumLinkId = { VisumLinkId(it.toInt()) }
val AS_FACE_ID: (String) -> VisumFaceId = { VisumFaceId(it.toInt()) }
val AS_SURFACE_ID: (String) -> VisumSurfaceId = { VisumSurfaceId(it.toInt()) }
val AS_EDGE_ID: (String) -> VisumEdgeId = { VisumEdgeId(it.toInt()) }
val AS_POINT_ID: (String) -> VisumPointId = { VisumPointId(it.toInt()) }
val AS_DIRECTION: (String) -> VisumConnector.Direction = { VisumConnector.Direction.parse(it) }
val AS_DOUBLE: (String) -> Double = { it.toDouble() }
val AS_SPEED: (String) -> Speed = { Speed.parse(it) }
val AS_DURATION: (String) -> Duration = Duration::parse
val AS_DISTANCE: (String) -> Distance = { Distance.parse(it) }

/**
 * Column 0 is read by position as the node id, and the coordinate columns are read by the names in
 * the locale.
 */
fun NetfileParser.readNodes(): List<VisumNode> {
	val l = locale.node
	return read(l.tableName) { headers, coordinates ->
		val col = Columns(headers, coordinates)
		VisumNode(col(0, AS_NODE_ID), readPoint(col, l.xCoordinate, l.yCoordinate))
	}
}

fun NetfileParser.readLinks(
    nodeMapping: (NodeId) -> VisumNode?,
    transportSystemTranslation: (String) -> Set<String>,
): List<VisumLink> {
    val l = locale.link
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        val from = col(1, AS_NODE_ID)
        val to = col(2, AS_NODE_ID)
        // the link id is signed by the direction between its two nodes
        val sign = (to - from).sign
        val node1 = nodeMapping(from) ?: throw NoSuchElementException("There is no node $from in the provided mapping. $col")
        val node2 = nodeMapping(to) ?: throw NoSuchElementException("There is no node $to in the provided mapping. $col")
        // The transport system column is mapped through the translation passed in, so one cell can
        // give several system names.
        val set = col(l.transportSystemSet, transportSystemTranslation)
        val id = col(0, AS_LINK_ID)
		val capacity = col(l.capacity, AS_INT)
        val freeSpeed = col(l.freeSpeed, AS_SPEED)
        val length = col(l.length, AS_DISTANCE)
        val numLanes = col(l.numLanes, AS_INT)
        VisumLink(node1, node2, set, id * sign, length, numLanes, freeSpeed, capacity)
    }
}

fun NetfileParser.readZones(): List<VisumZone> {
    val l = locale.zone
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // The surface id column is looked up by the fixed name SURFACEID rather than by a name
        // from the locale.
        VisumZone(col(0, AS_ZONE_ID), readPoint(col, l.xCoordinate, l.yCoordinate), col("SURFACEID", AS_INT))
    }
}

fun NetfileParser.readConnectors(
    nodeMapping: (NodeId) -> VisumNode?,
    zoneMapping: (VisumZoneId) -> VisumZone?,
    transportSystemTranslation: (String) -> Set<String>
): List<VisumConnector> {
    val l = locale.connector
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // The zone id, node id and direction are taken from the first three columns by position.
        val zoneId = col(0, AS_ZONE_ID)
        val nodeId = col(1, AS_NODE_ID)
        val zone = zoneMapping(zoneId) ?: throw NoSuchElementException("The zone $zoneId cannot be located. Did you link a wrong zone file?$col")
        val node = nodeMapping(nodeId) ?: throw NoSuchElementException("The node $nodeId cannot be located. $col")
        VisumConnector(
            zone,
            node,
            col(2, AS_DIRECTION),
            col(l.transportSystemSet, transportSystemTranslation),
            col(l.length, AS_DISTANCE),
            col(l.travelTimeCar, AS_DURATION)
        )
    }
}

fun NetfileParser.readPolyZones(): List<VisumPolyZone>{
    val builder = PolyZoneBuilder(this, locale.polyZone)
    return builder.makePolyZones()
}

/**
 * Used by readEdges to resolve the end points of each edge.
 */
fun NetfileParser.readPoints(): List<VisumPoint> {
    val l = locale.point
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        val pointID = col(l.pointID, AS_POINT_ID)
        val coordinate = readPoint(col, l.xCoordinate, l.yCoordinate)
        VisumPoint(pointID, coordinate)
    }
}

/**
 * groupBy keeps the file order of the faces listed for each surface.
 */
fun NetfileParser.readSurfaceFaceMapping(): Map<VisumSurfaceId, List<VisumFaceId>> {
    val l = locale.surfaceItem
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        val surfaceId = col(l.surfaceId, AS_SURFACE_ID)
        val faceId = col(l.faceId, AS_FACE_ID)
        surfaceId to faceId
    }.groupBy({ it.first }, { it.second })
}

fun NetfileParser.readFaceEdgeMapping(): Map<VisumFaceId, List<VisumEdgeId>>{
    val l = locale.faceItem
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        col(l.faceId, AS_FACE_ID) to col(l.edgeId, AS_EDGE_ID)
    }.groupBy({it.first}, {it.second})
}

/**
 * Rows are grouped by edge id, and each edge's points stay in file order.
 */
fun NetfileParser.readExtraPoints(): Map<VisumEdgeId, List<Point>>{
    val l = locale.extraPoints
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        col(l.edgeId, AS_EDGE_ID) to readPoint(col, l.xCoordinate, l.yCoordinate)
    }.groupBy({it.first}, {it.second})
}

/**
 * Points and extra points are read first, each in its own pass over the file. Then every edge gets
 * its two end points and its intermediate points, or an empty list when it has none.
 */
fun NetfileParser.readEdges(): List<VisumEdge>{
    val l = locale.edge
    val points = readPoints().associateBy(VisumPoint::pointId)
    val extraPoints = readExtraPoints()
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // An edge that refers to a point missing from the point table stops the read with
        // IllegalArgumentException.
        val from = points[col(l.from, AS_POINT_ID)]
            ?: throw IllegalArgumentException("${col(l.from, AS_POINT_ID)} invalid point id found in data")
        val to = points[col(l.to, AS_POINT_ID)]
            ?: throw IllegalArgumentException("${col(l.to, AS_POINT_ID)} invalid point id found in data")
        val edgeID = col(l.edgeId, AS_EDGE_ID)
        val extraPoint = extraPoints[edgeID] ?: emptyList()
        VisumEdge(edgeID, from, to, extraPoint)
    }
}
