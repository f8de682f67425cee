package edu.kit.ifv.geopackage

import java.io.File
import java.io.IOException
import java.nio.file.Files
import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.geotools.api.data.Transaction
import org.geotools.api.feature.simple.SimpleFeature
import org.geotools.api.feature.simple.SimpleFeatureType
import org.geotools.api.feature.type.FeatureType
import org.geotools.api.filter.Filter
import org.geotools.data.DefaultTransaction
import org.geotools.geopkg.FeatureEntry
import org.geotools.geopkg.GeoPackage
import org.geotools.geopkg.GeoPkgDialect
import org.geotools.jdbc.JDBCDataStore

/**
 * Wrapper class for gpkg database access and storage (GeoPackage Binary).
 * It is used to create and read database files with .gpkg endings.
 */
class GeoPackageDB(private val dataFile: File) {

    private val indent = "  "

    init {
        with(dataFile.toPath()) {
            if (exists()) {
                // an existing file is used as it is
            } else {
                createParentDirectories()
                Files.createFile(this)
            }
        }

        // Writes the GeoPackage metadata tables into the file, which may be a new empty file
        // created just above; reads of the table list and creates rely on it.
        GeoPackage(dataFile).use { it.init() }
    }

    /**
     * Each access opens the file again and rereads the list, so table indices are positions in
     * this list and shift when a table is added or removed.
     */
    val tables: List<FeatureEntry> get() = GeoPackage(dataFile).use { it.features() }

    fun tableExists(tableName: String): Boolean = tables.any { it.tableName == tableName }

    fun getIndexOfTable(tableName: String): Int = tables.indexOfFirst { it.tableName == tableName }

    /**
     * This function reads a specific table out of the gpkg database
     * and emits every feature converted by the given lambda.
     *
     * @param tableIndex Index of the table to read
     * @param filter Predicate which filters objects
     * @param lambda Function to convert objects to elements
     */
    fun <T> load(
        tableIndex: Int = 0,
        filter: Filter = Filter.INCLUDE,
        lambda: (FeatureType, SimpleFeature) -> T
    ): Flow<T> = flow {
        // The file is opened only when the flow is collected and closed when collection ends or is
        // cancelled. The reader stays open while downstream code handles each emitted value.
        GeoPackage(dataFile).use { gpkg ->
            gpkg.reader(tables[tableIndex], filter, Transaction.AUTO_COMMIT).use { reader ->
                val schema = reader.featureType
                while (reader.hasNext()) {
                    val feature = reader.next()
                    emit(lambda(schema, feature))
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Synchronously loads data into list. Blocking operations
     * are executed on the IO dispatcher
     */
    fun <T> loadSequential(
        tableIndex: Int = 0,
        filter: Filter = Filter.INCLUDE,
        lambda: (FeatureType, SimpleFeature) -> T
    ): List<T> = runBlocking { load(tableIndex, filter, lambda).toList() }

    fun createTable(entry: FeatureEntry, tableSchema: SimpleFeatureType): Int =
        tableSchema.typeName.let {
            if (tableExists(it).not()) {
                GeoPackage(dataFile).use { gpkg -> uncheckedCreateTable(gpkg, entry, tableSchema) }
            }
            // Looks up the table by the schema's type name. If that table already existed, the
            // index of the existing table is returned and the given entry is not used.
            getIndexOfTable(tableSchema.typeName)
        }

    fun removeTable(tableIndex: Int) {
        // An index outside the current table list throws IllegalArgumentException before the file
        // is opened.
        require(tableIndex in tables.indices) { "edu.kit.ifv.Table $tableIndex does not exist" }

        GeoPackage(dataFile).use { gpkg ->
            val table = tables[tableIndex].tableName
            // Dropping the table goes through a JDBC data store with the GeoPackage dialect over
            // the same data source, via removeSchema.
            JDBCDataStore().also {
                it.dialect = GeoPkgDialect(it)
                it.setDataSource(gpkg.dataSource)
            }.removeSchema(table)
        }
    }

    fun getTableType(tableIndex: Int): SimpleFeatureType = GeoPackage(dataFile).use { gpkg ->
        gpkg.reader(tables[tableIndex], Filter.INCLUDE, Transaction.AUTO_COMMIT).use { reader ->
            reader.featureType
        }
    }

    /**
     * Removes all entries of the selected table.
     *
     * @param tableIndex Table index to clear
     */
    fun clearTable(tableIndex: Int) {
        val clear = DefaultTransaction("GeoPackageDB_writeEntries")

        try {
            tables[tableIndex].also { table ->
                GeoPackage(dataFile).use { geoPackage ->
                    geoPackage.writer(table, false, Filter.INCLUDE, clear).use { writer ->
                        while (writer.hasNext()) {
                            // The writer must be positioned on a feature with next() before
                            // remove() can delete it.
                            writer.next()
                            writer.remove()
                        }
                    }
                }
            }

            // The commit runs after the writer has been closed, so all removals fall in this one
            // transaction.
            clear.commit()
        } catch (ex: IOException) {
            // Only an IOException is rolled back. error() then throws IllegalStateException with
            // the table name.
            clear.rollback()
            error("Failed to clear table ${tables[tableIndex].tableName}. Reason: ${ex.message}")
        } finally {
            clear.close()
        }
    }

    /**
     * Appends data to an already existing table.
     *
     * @param elements Content to write to table
     * @param tableIndex Table index to export to
     */
    fun <T> append(
        tableIndex: Int,
        elements: Collection<T>,
        converter: (SimpleFeatureType, T) -> SimpleFeature
    ) {
        val tableSchema: SimpleFeatureType = getTableType(tableIndex)
        val selectedTable = tables[tableIndex]

        GeoPackage(dataFile).use { gpkg ->
            gpkg.init()

            // create table if it does not exist
            if (tableExists(gpkg, selectedTable).not())
                uncheckedCreateTable(gpkg, selectedTable, tableSchema)

            appendEntries(gpkg, selectedTable, elements.map { converter(tableSchema, it) })
        }
    }

    private fun tableExists(gpkg: GeoPackage, tableSchema: FeatureEntry): Boolean =
        gpkg.feature(tableSchema.tableName) != null

    private fun uncheckedCreateTable(
        gpkg: GeoPackage,
        table: FeatureEntry,
        columnSchema: SimpleFeatureType
    ) {
        gpkg.create(table, columnSchema)
    }

    /**
     * writes entries to the table.
     *
     * @param elements Content to write to table
     * @param selectedTable Table object to write to
     */
    private fun appendEntries(
        gpkg: GeoPackage,
        selectedTable: FeatureEntry,
        elements: Collection<SimpleFeature>
    ) {
        val writeTransaction = DefaultTransaction("GeoPackageDB_writeEntries")

        try {
            // In append mode, next() returns a new blank feature rather than an existing row.
            gpkg.writer(selectedTable, true, null, writeTransaction).use { writer ->
                val columns = writer.featureType
                val attributeNames = columns.attributeDescriptors.map { it.name }

                elements.forEach { feature ->
                    val empty: SimpleFeature = writer.next()
                    // Values are copied by attribute name, so only attributes present in the
                    // table's schema are written.
                    attributeNames.forEach { attribute ->
                        empty.setAttribute(attribute, feature.getAttribute(attribute))
                    }
                    // Stores the blank feature once all its attributes are set. An empty
                    // collection commits a transaction with no rows.
                    writer.write()
                }
            }
            writeTransaction.commit()
        } catch (ex: IOException) {
            writeTransaction.rollback()
            error("Failed to write entries to table ${selectedTable.tableName}. Reason: ${ex.message}")
        } finally {
            writeTransaction.close()
        }
    }

    /**
     * Returns string with overview of tables and their table schema
     */
    fun overview(): String = StringBuilder().also { builder ->
        tables.forEachIndexed { index, table ->
            builder.appendLine("edu.kit.ifv.Table with name: '${table.tableName}' and index: '$index'")
            builder.appendLineIndented("edu.kit.ifv.Table srid: ${table.srid}")
            builder.appendLineIndented("Feature format of this table:")
            // A schema line gets two indents, one from the explicit prefix and one from
            // appendLineIndented. For example, "name -> java.lang.String" is written with four
            // leading spaces. The trailing newline of the description produces one last line
            // holding only the indent.
            getSchemaDescription(index).lines().forEach { line ->
                builder.appendLineIndented(indent + line)
            }
        }
    }.toString()

    private fun StringBuilder.appendLineIndented(line: String) {
        appendLine("$indent$line")
    }

    /**
     * Returns string with overview of specified table and its table schema
     */
    fun getSchemaDescription(tableIndex: Int = 0): String {
        return StringBuilder().also { builder ->
            GeoPackage(dataFile).use { gpkg ->
                gpkg.reader(tables[tableIndex], Filter.INCLUDE, Transaction.AUTO_COMMIT).use { reader ->
                    reader.featureType.attributeDescriptors.forEach { descriptor ->
                        builder.appendLine(descriptor.localName + " -> " + descriptor.type.binding.name)
                    }
                }
            }
        }.toString()
    }

}
