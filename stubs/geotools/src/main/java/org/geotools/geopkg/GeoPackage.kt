// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geopkg

import java.io.Closeable
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.sql.Connection
import java.sql.DriverManager
import javax.sql.DataSource
import org.geotools.api.data.Transaction
import org.geotools.api.feature.simple.SimpleFeature
import org.geotools.api.feature.simple.SimpleFeatureType
import org.geotools.api.feature.type.AttributeDescriptor
import org.geotools.api.feature.type.GeometryDescriptor
import org.geotools.api.filter.Filter
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.io.ByteOrderValues
import org.locationtech.jts.io.WKBReader
import org.locationtech.jts.io.WKBWriter
import org.sqlite.SQLiteDataSource

/**
 * A GeoPackage file: an SQLite database whose feature tables are listed in gpkg_contents and
 * gpkg_geometry_columns, with geometries stored as GeoPackage binary (a short header with the
 * SRID, then WKB).
 */
class GeoPackage(file: File) : Closeable {
    private val url = "jdbc:sqlite:" + file.absolutePath

    val dataSource: DataSource = SQLiteDataSource().also { it.url = url }

    /**
     * Creates the metadata tables where they are missing.
     */
    fun init() = Transaction.AUTO_COMMIT.execute(url) { connection ->
        connection.createStatement().use { statement ->
            statement.executeUpdate(
                "CREATE TABLE IF NOT EXISTS gpkg_spatial_ref_sys (srs_name TEXT NOT NULL, srs_id INTEGER PRIMARY KEY, " +
                    "organization TEXT NOT NULL, organization_coordsys_id INTEGER NOT NULL, definition TEXT NOT NULL, description TEXT)"
            )
            // Only these three metadata tables are created, and no default rows go into
            // gpkg_spatial_ref_sys. GeoTools's init also creates the tile and extension tables and
            // adds the default reference systems.
            statement.executeUpdate(
                "CREATE TABLE IF NOT EXISTS gpkg_contents (table_name TEXT PRIMARY KEY, data_type TEXT NOT NULL, identifier TEXT UNIQUE, " +
                    "description TEXT DEFAULT '', last_change DATETIME NOT NULL DEFAULT (strftime('%Y-%m-%dT%H:%M:%fZ','now')), " +
                    "min_x DOUBLE, min_y DOUBLE, max_x DOUBLE, max_y DOUBLE, srs_id INTEGER)"
            )
            statement.executeUpdate(
                "CREATE TABLE IF NOT EXISTS gpkg_geometry_columns (table_name TEXT NOT NULL PRIMARY KEY, column_name TEXT NOT NULL, " +
                    "geometry_type_name TEXT NOT NULL, srs_id INTEGER NOT NULL, z TINYINT NOT NULL, m TINYINT NOT NULL)"
            )
        }
    }

    /**
     * The feature tables in the order they were created.
     */
    fun features(): List<FeatureEntry> = DriverManager.getConnection(url).use { connection ->
        connection.prepareStatement(
            "SELECT c.table_name, c.srs_id, g.column_name FROM gpkg_contents c " +
                "JOIN gpkg_geometry_columns g ON g.table_name = c.table_name WHERE c.data_type = ? ORDER BY c.rowid"
        ).use { statement ->
            statement.setString(1, "features")
            statement.executeQuery().use { rows ->
                generateSequence { if (rows.next()) rows else null }.map {
                    FeatureEntry().apply {
                        tableName = it.getString(1)
                        srid = it.getInt(2)
                        geometryColumn = it.getString(3)
                    }
                }.toList()
            }
        }
    }

    fun feature(name: String): FeatureEntry? = features().firstOrNull { it.tableName == name }

    /**
     * Creates the table of [entry] with the columns of [type] and lists it as a feature table.
     */
    fun create(entry: FeatureEntry, type: SimpleFeatureType) {
        val geometry = type.geometryDescriptor
        val columns = type.attributeDescriptors.joinToString(", ") { descriptor ->
            quote(descriptor.localName) + " " + if (descriptor is GeometryDescriptor) GEOMETRY else sqlType(descriptor.type.binding)
        }
        Transaction.AUTO_COMMIT.execute(url) { connection ->
            connection.autoCommit = false
            connection.createStatement().use {
                it.executeUpdate("CREATE TABLE ${quote(entry.tableName)} ($FID INTEGER PRIMARY KEY AUTOINCREMENT, $columns)")
            }
            // The definition is stored as the text undefined, unlike GeoTools, which writes the
            // WKT of the EPSG system there.
            update(
                connection, "INSERT OR IGNORE INTO gpkg_spatial_ref_sys VALUES (?, ?, ?, ?, ?, ?)",
                "EPSG:${entry.srid}", entry.srid, "EPSG", entry.srid, "undefined", null
            )
            update(
                connection, "INSERT INTO gpkg_contents (table_name, data_type, identifier, min_x, min_y, max_x, max_y, srs_id) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                entry.tableName, "features", entry.tableName,
                entry.bounds.minX, entry.bounds.minY, entry.bounds.maxX, entry.bounds.maxY, entry.srid
            )
            // The geometry type name is always GEOMETRY, whatever the column's binding. GeoTools
            // records the type of the binding, such as LINESTRING.
            update(
                connection, "INSERT INTO gpkg_geometry_columns VALUES (?, ?, ?, ?, ?, ?)",
                entry.tableName, geometry.localName, GEOMETRY, entry.srid, 0, 0
            )
            connection.commit()
        }
        entry.geometryColumn = geometry.localName
    }

    /**
     * Reads the rows of the table as they stand when the reader opens; only [Filter.INCLUDE]
     * exists, so every row is read.
     */
    fun reader(entry: FeatureEntry, filter: Filter?, transaction: Transaction) =
        load(entry).let { (featureType, rows) -> FeatureReader(featureType, rows) }

    /**
     * With [append], next gives a blank feature that write stores; without, next steps through the
     * table's rows and remove deletes the current one. Stores and deletes go through
     * [transaction].
     */
    fun writer(entry: FeatureEntry, append: Boolean, filter: Filter?, transaction: Transaction): FeatureWriter {
        // The whole table is read into memory here, so the writer steps through a snapshot taken
        // at this call. GeoTools's JDBC writers instead read rows from an open result set as next
        // is called.
        val (featureType, rows) = load(entry)
        return FeatureWriter(featureType, if (append) emptyList() else rows, append, entry.tableName, transaction)
    }

    /**
     * Does nothing, since every call opens and closes its own connection. GeoTools's close
     * releases the package's data store and its connections.
     */
    override fun close() {}

    private fun load(entry: FeatureEntry): Pair<SimpleFeatureType, List<Pair<Long, SimpleFeature>>> =
        DriverManager.getConnection(url).use { connection ->
            val descriptors = connection.createStatement().use { statement ->
                statement.executeQuery("PRAGMA table_info(${quote(entry.tableName)})").use { rows ->
                    generateSequence { if (rows.next()) rows else null }
                        .map { it.getString("name") to it.getString("type") }
                        .filter { it.first != FID }
                        .map { (name, sqlType) ->
                            if (name == entry.geometryColumn) GeometryDescriptor(name, Geometry::class.java)
                            else AttributeDescriptor(name, BINDINGS.entries.first { it.value == sqlType }.key)
                        }.toList()
                }
            }
            val featureType = SimpleFeatureType(entry.tableName, descriptors)
            val rows = connection.createStatement().use { statement ->
                statement.executeQuery("SELECT * FROM ${quote(entry.tableName)} ORDER BY $FID").use { rows ->
                    generateSequence { if (rows.next()) rows else null }.map { row ->
                        val fid = row.getLong(FID)
                        fid to SimpleFeature(featureType, "${entry.tableName}.$fid").also { feature ->
                            for (descriptor in descriptors) {
                                val value = row.getObject(descriptor.localName)
                                feature.setAttribute(descriptor.localName, fromSql(value, descriptor, entry.srid))
                            }
                        }
                    }.toList()
                }
            }
            featureType to rows
        }

    class FeatureReader internal constructor(
        val featureType: SimpleFeatureType,
        private val rows: List<Pair<Long, SimpleFeature>>,
    ) : Closeable {
        private var position = 0

        fun hasNext() = position < rows.size

        fun next(): SimpleFeature = rows[position++].second

        override fun close() {}
    }

    inner class FeatureWriter internal constructor(
        val featureType: SimpleFeatureType,
        private val rows: List<Pair<Long, SimpleFeature>>,
        private val append: Boolean,
        private val tableName: String,
        private val transaction: Transaction,
    ) : Closeable {
        private var position = 0
        private var current: Pair<Long, SimpleFeature>? = null

        fun hasNext() = !append && position < rows.size

        fun next(): SimpleFeature {
            current = if (append) -1L to SimpleFeature(featureType, null) else rows[position++]
            return current!!.second
        }

        fun write() {
            val feature = checkNotNull(current) { "next() was not called" }.second
            val names = featureType.attributeDescriptors.map { it.localName }
            val values = featureType.attributeDescriptors.map { toSql(feature.getAttribute(it.localName), it) }
            // Always an INSERT that leaves out fid, so the row gets a new fid. A feature taken
            // from the table by next is added again rather than changed, unlike GeoTools, whose
            // non-append writer updates that row.
            transaction.execute(url) { connection ->
                update(
                    connection,
                    "INSERT INTO ${quote(tableName)} (${names.joinToString(", ") { quote(it) }}) VALUES (${names.joinToString(", ") { "?" }})",
                    *values.toTypedArray()
                )
            }
        }

        fun remove() {
            val fid = checkNotNull(current) { "next() was not called" }.first
            transaction.execute(url) { connection ->
                update(connection, "DELETE FROM ${quote(tableName)} WHERE $FID = ?", fid)
            }
        }

        override fun close() {}
    }

    private companion object {
        const val FID = "fid"
        const val GEOMETRY = "GEOMETRY"

        val BINDINGS: Map<Class<*>, String> = mapOf(
            Boolean::class.javaObjectType to "BOOLEAN",
            Byte::class.javaObjectType to "TINYINT",
            Short::class.javaObjectType to "SMALLINT",
            Int::class.javaObjectType to "MEDIUMINT",
            Long::class.javaObjectType to "INTEGER",
            Float::class.javaObjectType to "FLOAT",
            Double::class.javaObjectType to "DOUBLE",
            String::class.java to "TEXT",
        )

        fun sqlType(binding: Class<*>) =
            BINDINGS[binding.kotlin.javaObjectType] ?: throw IllegalArgumentException("No GeoPackage column type for $binding")

        fun quote(identifier: String) = "\"" + identifier.replace("\"", "\"\"") + "\""

        fun update(connection: Connection, sql: String, vararg values: Any?) =
            connection.prepareStatement(sql).use { statement ->
                values.forEachIndexed { index, value -> statement.setObject(index + 1, value) }
                statement.executeUpdate()
            }

        fun toSql(value: Any?, descriptor: AttributeDescriptor): Any? = when {
            value == null -> null
            descriptor is GeometryDescriptor -> {
                val geometry = value as Geometry
                val flags = 1 or (if (geometry.isEmpty) 0x10 else 0)
                val header = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                    .put('G'.code.toByte()).put('P'.code.toByte()).put(0).put(flags.toByte()).putInt(geometry.srid)
                header.array() + WKBWriter(2, ByteOrderValues.LITTLE_ENDIAN).write(geometry)
            }
            else -> value
        }

        fun fromSql(value: Any?, descriptor: AttributeDescriptor, srid: Int): Any? {
            if (value == null) return null
            if (descriptor is GeometryDescriptor) {
                val bytes = value as ByteArray
                val flags = bytes[3].toInt()
                val order = if (flags and 1 == 1) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN
                val envelopeSize = listOf(0, 32, 48, 48, 64)[(flags shr 1) and 7]
                val geometrySrid = ByteBuffer.wrap(bytes, 4, 4).order(order).int
                return WKBReader(GeometryFactory()).read(bytes.copyOfRange(8 + envelopeSize, bytes.size))
                    .also { it.srid = if (geometrySrid != 0) geometrySrid else srid }
            }
            val number = value as? Number
            return when (descriptor.type.binding) {
                Boolean::class.javaObjectType -> number!!.toInt() != 0
                Byte::class.javaObjectType -> number!!.toByte()
                Short::class.javaObjectType -> number!!.toShort()
                Int::class.javaObjectType -> number!!.toInt()
                Long::class.javaObjectType -> number!!.toLong()
                Float::class.javaObjectType -> number!!.toFloat()
                Double::class.javaObjectType -> number!!.toDouble()
                else -> value.toString()
            }
        }
    }
}
