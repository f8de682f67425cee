package edu.kit.ifv

import edu.kit.ifv.units.Hemisphere
import java.io.BufferedReader
import java.nio.charset.Charset
import java.nio.file.Path
import org.jgrapht.Graph
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.PrecisionModel

/**
 * Scans the file once on construction to record each table's name, header, header line and row
 * count, and rejects the file if the locale's tables or columns are missing.
 */
class NetfileParser(private val inputSRID: Int = 4326, val outputSRID: Int = 4326, private val thoth: () -> BufferedReader, val locale: VisumLocale, val utmZone : Int, val utmHemisphere : Hemisphere) {
    constructor(file: Path, locale: VisumLocale, inputSRID: Int = 4326, outputSRID: Int = 4326, encoding: Charset = Charset.forName("ISO-8859-1"), utmZone: Int, utmHemisphere: Hemisphere) :
            this(inputSRID, outputSRID, {file.decompressedBufferedReader(encoding = encoding)}, locale, utmZone, utmHemisphere)

    val geometryFactory = GeometryFactory(PrecisionModel(), inputSRID)
    val outgeometryFactory = GeometryFactory(PrecisionModel(), outputSRID)

    private val results = ArrayList<Table>()
    private var state = ParseState.IDENTIFY_TABLE
    private val tableBuilder = TableBuilder()
    private var lineCount = 0

    init {
        val reader = thoth()
        reader.forEachLine(::handle)
        // A table still open when the input ends is closed here, so a last table without a
        // trailing blank line is kept.
        if (state != ParseState.IDENTIFY_TABLE) close()

        // Throws IllegalArgumentException when verification fails.
        require(verify(locale))
        reader.close()
    }

    private fun handle(line: String) {
        lineCount++
        state = state.handle(line, this)
    }

    enum class ParseState {
        IDENTIFY_TABLE {
            override fun match(s: String): Boolean = s.startsWith("* Tabelle: ")

            override fun handle(s: String, p: NetfileParser): ParseState {
                if (!match(s)) return this

                p.open()
                // Drops the 11-character prefix "* Tabelle: ", keeping only the table name.
                p.setName(s.substring(11))

                return READ_HEADER
            }
        },
        READ_HEADER {
            override fun match(s: String): Boolean = s.startsWith("$")

            override fun handle(s: String, p: NetfileParser): ParseState {
                if (!match(s)) return this

                p.setHeader(s.splitToSequence(';').toList())

                return READ_CONTENT
            }
        },
        READ_CONTENT {
            // An empty line or any line containing '*' ends the current table.
            override fun match(s: String): Boolean = s.isNotEmpty() && !s.contains('*')
            override fun handle(s: String, p: NetfileParser): ParseState {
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
                ?: throw IllegalArgumentException("[$s] not found. Available options are ${results.map {it.name}} (from $thoth)")
        // Opens a new reader for each call, so every read scans the file again.
        val result = ArrayList<T>(t.elements)

        val reader = thoth()
        // headerLine is the 1-based count of the header line, so dropping that many lines starts
        // at the first row; e.g. a header on line 5 with 3 rows reads lines 6 to 8.
        reader.lineSequence().drop(t.headerLine)
            .take(t.elements).forEach { line ->
                result.add(functor.createFrom(line, t))
            }
        reader.close()
        return result
    }

    fun parse(): NetworkElements {
        val zones = readZones(this)
        return parse(zones, locale.parser)
    }
    fun parse(localeLambda: (VisumLocale) -> Unit): NetworkElements{
        // The locale is cloned so this parser's locale stays unchanged.
        val changedLocale = locale.clone()
        localeLambda(changedLocale)
        // The new parser scans and verifies the file again against the changed locale.
        val changedParser = NetfileParser(inputSRID, changedLocale.outputSRID, thoth, changedLocale, utmZone, utmHemisphere)
        val zones = readZones(changedParser)
        return changedParser.parse(zones, changedLocale.parser)
    }
    fun parseNetwork(localeLambda: (VisumLocale) -> Unit): Graph<VisumNode, LinkInfo>{
        return parse(localeLambda).connectedRoadNetwork
    }
    fun parse(zones: List<VisumZone>, transportSystemTranslation: (String) -> Set<String>): NetworkElements {
        // Nodes are read first so links and connectors can look them up by id.
        val nodes = readNodes(this)
        val nodeMap = nodes.associateBy { it.id}

        val zoneMap = zones.associateBy { it.id }

        val links = readLinks(this, nodeMap::get, transportSystemTranslation)
        val connectors = readConnectors(this, nodeMap::get, zoneMap::get, transportSystemTranslation)

        return NetworkElements(connectors, nodes, links, zones)
    }
    private fun verify(locale: VisumLocale): Boolean {
        val tables = results.associateBy { it.name }

        // Uses map then all rather than all alone, so every table reports its problems.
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
        val missingElements = element.expected().filter { it !in tables[element.tableName]!!.header}
        return if (missingElements.isEmpty()){
            true
        } else {
            System.err.println("The locale is set for $missingElements. Found values are: ${tables[element.tableName]!!.header}")
            false
        }
    }

    fun readPoint(column: Columns, xCord: String, yCord: String): Point = (Coordinate(
            column(xCord, String::toDouble),
            column(yCord, String::toDouble)
    ).let { geometryFactory.createPoint(it) }).transformTo(outputSRID)

    private fun open() {
        // The one builder is reused for every table, so each table resets all of its fields.
        tableBuilder.name = "Uninitialized"
        tableBuilder.header = listOf()
        tableBuilder.elements = 0
        tableBuilder.headerLine = -1
        tableBuilder.end = -1
    }
    private fun close() {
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
