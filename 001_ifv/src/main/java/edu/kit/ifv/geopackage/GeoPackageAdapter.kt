/*
 * Wraps a GeoPackageDB on one file and offers table operations by name or by index. Name-based
 * calls look up the index and delegate to the index-based ones, which first check the index
 * against the current table list. Reading and appending use the table's schema to decide which
 * attribute columns pass between features and caller objects, which caller-supplied lambdas build
 * or take apart.
 */
package edu.kit.ifv.geopackage

import java.nio.file.Path
import org.geotools.feature.simple.SimpleFeatureBuilder
import org.geotools.geometry.jts.ReferencedEnvelope
import org.geotools.geopkg.FeatureEntry
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel

internal class GeoPackageAdapter(private val geoPackageFile: Path) {

    /**
     * Opened on first use, so creating an adapter does not touch the file.
     */
    private val geoPackageDB: GeoPackageDB by lazy {
        GeoPackageDB(geoPackageFile.toFile())
    }


    fun getTableSchemas(): List<GeoPackageTableSchema> = geoPackageDB.tables.indices.map { getTableSchema(it) }

    fun tableExists(tableName: String): Boolean = geoPackageDB.tableExists(tableName)

    fun getIndexOfTable(tableName: String): Int = geoPackageDB.getIndexOfTable(tableName)

    /**
     * Derives the schema from the table's feature type and leaves the geometry attribute out of
     * columns. A table with geometry geom and attributes name and area yields columns {name,
     * area}. An index outside 0 until the table count throws IllegalArgumentException.
     */
    fun getTableSchema(tableIndex: Int): GeoPackageTableSchema {
        require(tableIndex in 0 until geoPackageDB.tables.size)
        val table = geoPackageDB.tables[tableIndex]
        val schema = geoPackageDB.getTableType(tableIndex)
        val columns: MutableMap<String, Class<*>> = mutableMapOf()
        val defaultGeom = schema.geometryDescriptor.name.toString()
        for (column in schema.attributeDescriptors) {
            if (column.name.toString() == defaultGeom) continue
            columns.put(column.name.toString(), column.type.binding)
        }

        return GeoPackageTableSchema(table.tableName, table.srid, defaultGeom, columns)
    }

    fun overview(): String {
        return geoPackageDB.overview()
    }

    fun createTable(table: GeoPackageTableSchema): Int {
        val entry = FeatureEntry().apply {
            tableName = table.tableName
            srid = table.srid
            bounds = ReferencedEnvelope.EVERYTHING
        }
        return geoPackageDB.createTable(entry, table.toFeatureType())
    }

    /**
     * Does nothing when the table is absent, whereas clearTable by name throws.
     */
    fun removeTable(tableName: String) {
        if (geoPackageDB.tableExists(tableName)) {
            removeTable(getIndexOfTable(tableName))
        }

    }

    fun removeTable(tableIndex: Int) {
        require(tableIndex in 0 until geoPackageDB.tables.size) {"edu.kit.ifv.Table with index $tableIndex does not exist."}
        geoPackageDB.removeTable(tableIndex)
    }

    fun clearTable(tableName: String) {
        if (!geoPackageDB.tableExists(tableName)) {
            throw IllegalArgumentException("edu.kit.ifv.Table $tableName not found for clearing.")
        }
        clearTable(getIndexOfTable(tableName))
    }

    fun clearTable(tableIndex: Int) {
        require(tableIndex in 0 until geoPackageDB.tables.size) {"edu.kit.ifv.Table with index $tableIndex does not exist."}
        geoPackageDB.clearTable(tableIndex)
    }

    private fun emptyGeometry(srid: Int): Geometry {
        // Empty geometry of dimension 2 that carries the given SRID.
        return GeometryFactory(PrecisionModel(), srid).createEmpty(2)
    }

    fun <T> read(tableIndex: Int, elementConstructor: (Geometry, Map<String, Any?>) -> T): List<T> {
        val tableSchema = getTableSchema(tableIndex)
        // A feature without a default geometry gets an empty one instead of null. Each constructor
        // call receives only the schema's non-geometry columns as keys.
        return geoPackageDB.loadSequential(tableIndex) { type, simpleFeature ->
            val defaultGeometry = simpleFeature.defaultGeometry as Geometry?
            val geom = defaultGeometry ?: emptyGeometry(tableSchema.srid)
            val map = tableSchema.columns.keys.associateWith { simpleFeature.getAttribute(it) }
            elementConstructor(geom, map)
        }
    }

    fun <T> append(
        tableIndex: Int,
        elements: List<T>,
        geomExtractor: (T) -> Geometry,
        mapper: (String, T) -> Any?
    ) {
        require(tableIndex in 0 until geoPackageDB.tables.size) { "edu.kit.ifv.Table with index $tableIndex does not exist. Create the desired table with 'createTable' first." }

        val tableSchema = getTableSchema(tableIndex)
        // One builder serves all elements. buildFeature(null) lets the builder assign the feature
        // id and resets its values for the next element.
        val featureBuilder = SimpleFeatureBuilder(tableSchema.toFeatureType())
        geoPackageDB.append(tableIndex, elements) { type, element ->
            featureBuilder[tableSchema.geometryColumn] = geomExtractor(element)
            for (attributeName in tableSchema.columns.keys) {
                featureBuilder[attributeName] = mapper(attributeName, element)
            }
            featureBuilder.buildFeature(null)
        }
    }

}
