/*
 * Describes, as mutable table names and column headers, where each kind of network element sits in
 * a tabular export, and how transport-system cells and coordinate pairs are turned into values.
 * Callers start from the defaults and replace single table descriptions through the configuration
 * methods. They can take an independent copy with cloneTable before editing. Each nested
 * description except ExternalZones implements VisumNetTable: it reports its table name and,
 * through expected, the column headers it needs, and clone exposes cloneTable under that interface
 * type.
 */
package edu.kit.ifv

import edu.kit.ifv.units.WGS84Coordinate

/**
 * Makes a coordinate of the x and y column texts.
 */
typealias GPSCoordinateParser = (x: String, y: String) -> WGS84Coordinate

class VisumLocale(
    var connector: ConnectorLocale = ConnectorLocale(),
    var node: NodeLocale = NodeLocale(),
    var link: LinkLocale = LinkLocale(),
    var zone: ZoneLocale = ZoneLocale(),
    var externalZone: ExternalZones = ExternalZones(),
    var polyZone: PolyZoneLocale = PolyZoneLocale(),
    var edge: EdgeLocale = EdgeLocale(),
    var point: PointLocale = PointLocale(),
    var faceItem: FaceItemLocal = FaceItemLocal(),
    var surfaceItem: SurfaceItemLocale = SurfaceItemLocale(),
    var extraPoints: ExtraEdgePointsLocale = ExtraEdgePointsLocale(),

    var parser: (String) -> Set<String> = { CachedTransportSystemParser.find(it, ",") },

    var inputSRID: Int = 4326,
    var outputSRID: Int = 4326,
    var coordinateParser: GPSCoordinateParser = { x, y ->
        WGS84Coordinate.decimalDegree(y.toDouble(), x.toDouble())
    },
) {

    // Creates a fresh table description and applies the configuration block to it.
    private inline fun <T> build(
        constructor: () -> T,
        lambda: T.() -> Unit,
    ): T = constructor().apply(lambda)

    // Each configuration method, this one included, builds a new default description and runs the
    // block on it. Settings from an earlier call for the same table are therefore dropped, not
    // merged: link { capacity = "CAP" } followed by link { length = "LEN" } leaves capacity back
    // at "CAPPRT".
    fun connector(lambda: ConnectorLocale.() -> Unit) {
        connector = build({ ConnectorLocale() }, lambda)
    }

    fun node(lambda: NodeLocale.() -> Unit) {
        node = build({ NodeLocale() }, lambda)
    }

    fun link(lambda: LinkLocale.() -> Unit) {
        link = build({ LinkLocale() }, lambda)
    }

    fun visumZone(lambda: ZoneLocale.() -> Unit) {
        zone = build({ ZoneLocale() }, lambda)
    }

    // Named arguments put the constructor second here, but build still constructs first and
    // applies the block afterwards.
    fun fileZone(lambda: ExternalZones.() -> Unit) {
        externalZone = build(lambda = lambda, constructor = { ExternalZones() })
    }

    fun surfaceItem(lambda: SurfaceItemLocale.() -> Unit) {
        surfaceItem = build({ SurfaceItemLocale() }, lambda)
    }

    fun polyZone(lambda: PolyZoneLocale.() -> Unit){
        polyZone = build({ PolyZoneLocale() }, lambda)
    }

    fun point(lambda: PointLocale.() -> Unit){
        point = build({ PointLocale() }, lambda)
    }

    fun faceItem(lambda: FaceItemLocal.() -> Unit){
        faceItem = build({ FaceItemLocal() }, lambda)
    }

    fun edge(lambda: EdgeLocale.() -> Unit){
        edge = build({ EdgeLocale() }, lambda)
    }

    fun extraPoints(lambda: ExtraEdgePointsLocale.() -> Unit){
        extraPoints = build({ ExtraEdgePointsLocale() }, lambda)
    }

    // Every table description is copied, so edits to the result's var fields leave this instance
    // untouched. parser and coordinateParser are the same function objects in both.
    fun cloneTable(): VisumLocale {
        return VisumLocale(
            connector = connector.cloneTable(),
            node = node.cloneTable(),
            link = link.cloneTable(),
            zone = zone.cloneTable(),
            externalZone = externalZone.cloneTable(),
            polyZone = polyZone.cloneTable(),
            edge = edge.cloneTable(),
            point = point.cloneTable(),
            faceItem = faceItem.cloneTable(),
            surfaceItem = surfaceItem.cloneTable(),
            extraPoints = extraPoints.cloneTable(),
            parser = parser,
            inputSRID = inputSRID,
            outputSRID = outputSRID,
            coordinateParser = coordinateParser,
        )
    }

    // Joins the data-class string forms of the descriptions with single spaces, in the order
    // written.
    override fun toString(): String =
        "$connector $node $link $zone $polyZone $externalZone $edge $point $surfaceItem $faceItem"

    data class ConnectorLocale(
        override var tableName: String = "Anbindungen",
        var transportSystemSet: String = "TSYSSET",
        var length: String = "LENGTH",
        var travelTimeCar: String = "T0_TSYS(CAR)",
    ) : VisumNetTable {
        /**
         * Lists the required headers; tableName is not part of the list.
         */
        override fun expected(): List<String> = listOf(transportSystemSet, length, travelTimeCar)
        /**
         * copy keeps any argument that is not named, so travelTimeCar carries over as well.
         */
        fun cloneTable(): ConnectorLocale =
            copy(tableName = tableName, transportSystemSet = transportSystemSet, length = length)

        override fun clone(): VisumNetTable = cloneTable()
    }

    // The backslash keeps the dollar sign as a literal character in the header instead of starting
    // a string template; the same holds for the other headers written this way.
    data class EdgeLocale(
        override var tableName: String = "Kanten",
        var edgeId: String = "\$EDGE:ID",
        var from: String = "FROMPOINTID",
        var to: String = "TOPOINTID",
    ) : VisumNetTable {

        override fun expected(): List<String> = listOf(edgeId, from, to)

        fun cloneTable(): EdgeLocale = copy(tableName = tableName, edgeId = edgeId, from = from, to = to)

        override fun clone(): VisumNetTable = cloneTable()

    }

    // Not a VisumNetTable, so it has no table name and no expected list. converter maps a
    // classification text to a flag and by default is true for anything but "studyArea":
    // "studyArea" gives false, "outside" gives true. location may stay null.
    data class ExternalZones(
        var id: String = "id",
        var location: String? = null,
        var classification: String = "classification",
        var converter: (String) -> Boolean = { it != "studyArea" },
    ) {
        // converter is passed on as the same function object, not a new one.
        fun cloneTable(): ExternalZones =
            copy(id = id, location = location, classification = classification, converter = converter)
    }

    // Each row is tied to an edge through edgeId and carries x and y headers; expected requires
    // all three.
    data class ExtraEdgePointsLocale(
        override var tableName: String = "Zwischenpunkte",
        var edgeId: String = "\$EDGEITEM:EDGEID",
        var xCoordinate: String = "XCOORD",
        var yCoordinate: String = "YCOORD",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(edgeId, xCoordinate, yCoordinate)

        fun cloneTable(): ExtraEdgePointsLocale =
            copy(tableName = tableName, edgeId = edgeId, xCoordinate = xCoordinate, yCoordinate = yCoordinate)

        override fun clone(): VisumNetTable = cloneTable()
    }

    // expected pairs faceId with edgeId, the two headers this table must provide.
    data class FaceItemLocal(
        override var tableName: String = "Teilflächenelemente",
        var faceId: String = "\$FACEITEM:FACEID",
        var edgeId: String = "EDGEID",
    ) : VisumNetTable {

        override fun expected(): List<String> = listOf(faceId, edgeId)

        fun cloneTable(): FaceItemLocal = copy(tableName = tableName, faceId = faceId, edgeId = edgeId)

        override fun clone(): VisumNetTable = cloneTable()
    }

    data class LinkLocale(
        override var tableName: String = "Strecken",
        var transportSystemSet: String = "TSYSSET",
        var capacity: String = "CAPPRT",
        var freeSpeed: String = "V0PRT",
        var length: String = "LENGTH",
        var numLanes: String = "NUMLANES",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(transportSystemSet, capacity, freeSpeed, length, numLanes)

        /**
         * Builds through the constructor rather than copy; because every field is passed, the
         * result is the same.
         */
        fun cloneTable(): LinkLocale =
            LinkLocale(tableName = tableName, transportSystemSet = transportSystemSet, capacity = capacity, freeSpeed = freeSpeed, length = length, numLanes = numLanes)

        override fun clone(): VisumNetTable = cloneTable()
    }

    // NodeLocale and ZoneLocale differ only in their default table name; their coordinate headers
    // match.
    data class NodeLocale(
        override var tableName: String = "Knoten",
        var xCoordinate: String = "XCOORD",
        var yCoordinate: String = "YCOORD",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(xCoordinate, yCoordinate)

        fun cloneTable(): NodeLocale = copy(tableName = tableName, xCoordinate = xCoordinate, yCoordinate = yCoordinate)

        override fun clone(): VisumNetTable = cloneTable()
    }

    data class PointLocale(
        override var tableName: String = "Punkte",
        var pointID: String = "\$POINT:ID",
        var xCoordinate: String = "XCOORD",
        var yCoordinate: String = "YCOORD",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(xCoordinate, yCoordinate)

        fun cloneTable(): PointLocale = copy(tableName = tableName, pointID = pointID, xCoordinate = xCoordinate, yCoordinate = yCoordinate)

        override fun clone(): VisumNetTable = cloneTable()
    }

    // Shares the default table name "Bezirke" with ZoneLocale; this description names the zoneId
    // and surfaceId headers in that table, while ZoneLocale names the coordinate headers.
    data class PolyZoneLocale(
        override var tableName: String = "Bezirke",

        var zoneId: String = "\$ZONE:NO",
        var surfaceId: String = "SURFACEID",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(zoneId, surfaceId)

        fun cloneTable(): PolyZoneLocale = PolyZoneLocale(tableName = tableName, zoneId = zoneId, surfaceId = surfaceId)

        override fun clone(): VisumNetTable = cloneTable()
    }

    // expected lists all three headers, enclave included.
    data class SurfaceItemLocale(
        override var tableName: String = "Flächenelemente",
        var surfaceId: String = "\$SURFACEITEM:SURFACEID",
        var faceId: String = "FACEID",
        var enclave: String = "ENCLAVE",
    ) : VisumNetTable {

        override fun expected(): List<String> = listOf(surfaceId, faceId, enclave)

        fun cloneTable(): SurfaceItemLocale = copy(tableName = tableName, surfaceId = surfaceId, faceId = faceId, enclave = enclave)

        override fun clone(): VisumNetTable = cloneTable()
    }

    data class ZoneLocale(
        override var tableName: String = "Bezirke",
        var xCoordinate: String = "XCOORD",
        var yCoordinate: String = "YCOORD",
    ) : VisumNetTable {
        override fun expected(): List<String> = listOf(xCoordinate, yCoordinate)

        fun cloneTable(): ZoneLocale = copy(tableName = tableName, xCoordinate = xCoordinate, yCoordinate = yCoordinate)

        override fun clone(): VisumNetTable = cloneTable()
    }
}
