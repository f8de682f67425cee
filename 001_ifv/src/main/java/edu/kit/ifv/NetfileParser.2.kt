package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.Speed
import org.locationtech.jts.geom.Point
import kotlin.time.Duration

/**
 * Malformed numbers throw NumberFormatException and abort the read.
 */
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
/**
 * Expects Kotlin's duration text format, for example "1h 30m" or ISO "PT1H30M", and throws on
 * anything else.
 */
val AS_DURATION: (String) -> Duration = Duration::parse
val AS_DISTANCE: (String) -> Distance = { Distance.parse(it) }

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
        // A node missing from the mapping aborts the whole read, and the message carries the
        // offending row.
        val node1 = nodeMapping(from) ?: throw NoSuchElementException("There is no node $from in the provided mapping. $col")
        val node2 = nodeMapping(to) ?: throw NoSuchElementException("There is no node $to in the provided mapping. $col")
        val set = col(l.transportSystemSet, transportSystemTranslation)
        val id = col(0, AS_LINK_ID)
		val capacity = col(l.capacity, AS_INT)
        val freeSpeed = col(l.freeSpeed, AS_SPEED)
        val length = col(l.length, AS_DISTANCE)
        val numLanes = col(l.numLanes, AS_INT)
        // The signed id is what tells the two directions of one link apart.
        VisumLink(node1, node2, set, id * sign, length, numLanes, freeSpeed, capacity)
    }
}

fun NetfileParser.readZones(): List<VisumZone> {
    val l = locale.zone
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // The surface id column is looked up by this literal header name rather than through the
        // locale.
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

fun NetfileParser.readPoints(): List<VisumPoint> {
    val l = locale.point
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        val pointID = col(l.pointID, AS_POINT_ID)
        val coordinate = readPoint(col, l.xCoordinate, l.yCoordinate)
        VisumPoint(pointID, coordinate)
    }
}

fun NetfileParser.readSurfaceFaceMapping(): Map<VisumSurfaceId, List<VisumFaceId>> {
    val l = locale.surfaceItem
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        val surfaceId = col(l.surfaceId, AS_SURFACE_ID)
        val faceId = col(l.faceId, AS_FACE_ID)
        // groupBy keeps the table's row order within each surface's face list.
        surfaceId to faceId
    }.groupBy({ it.first }, { it.second })
}

fun NetfileParser.readFaceEdgeMapping(): Map<VisumFaceId, List<VisumEdgeId>>{
    val l = locale.faceItem
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // Each face's edges keep the order of the rows in the table.
        col(l.faceId, AS_FACE_ID) to col(l.edgeId, AS_EDGE_ID)
    }.groupBy({it.first}, {it.second})
}

fun NetfileParser.readExtraPoints(): Map<VisumEdgeId, List<Point>>{
    val l = locale.extraPoints
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        col(l.edgeId, AS_EDGE_ID) to readPoint(col, l.xCoordinate, l.yCoordinate)
    }.groupBy({it.first}, {it.second})
}

fun NetfileParser.readEdges(): List<VisumEdge>{
    val l = locale.edge
    // Points and extra points are loaded before the edge table, because each edge row refers to
    // them by id.
    val points = readPoints().associateBy(VisumPoint::pointId)
    val extraPoints = readExtraPoints()
    return read(l.tableName) { header, line ->
        val col = Columns(header, line)
        // An unknown point id aborts the read with the raw id in the message.
        val from = points[col(l.from, AS_POINT_ID)]
            ?: throw IllegalArgumentException("${col(l.from, AS_POINT_ID)} invalid point id found in data")
        val to = points[col(l.to, AS_POINT_ID)]
            ?: throw IllegalArgumentException("${col(l.to, AS_POINT_ID)} invalid point id found in data")
        val edgeID = col(l.edgeId, AS_EDGE_ID)
        // An edge with no extra points gets an empty list, so its shape is just the two end
        // points.
        val extraPoint = extraPoints[edgeID] ?: emptyList()
        val edge = VisumEdge(edgeID, from, to, extraPoint)
        edge
    }
}
