/*
 * Stores a land use model as one GeoPackage table and reads it back. Each zone becomes a feature
 * whose geometry is the zone's area and whose attributes come from valueMapper applied to the
 * zone's type. Parsing rebuilds each type with typeConstructor from those attributes. Every
 * operation opens a fresh GeoPackageAdapter or GeoPackageDB on the given path, so nothing is kept
 * between calls.
 */
package edu.kit.ifv.geopackage

import edu.kit.ifv.LandUseModel
import edu.kit.ifv.LandUseParser
import edu.kit.ifv.LandUseZone
import java.nio.file.Path

class GeoPackageLandUseParser<T>(
    val typeAttributes: Map<String, Class<*>>,
    val typeConstructor: (Map<String, Any?>) -> T,
    val valueMapper: (String, T) -> Any?,
    val tableName: String = "landusemodel",
    val geometryColumnName: String = "geom",
) : LandUseParser<T> {

    /**
     * Copies another parser, replacing only the settings passed as non-null.
     */
    constructor(
        other: GeoPackageLandUseParser<T>,
        typeAttributes: Map<String, Class<*>>? = null,
        typeConstructor: ((Map<String, Any?>) -> T)? = null,
        valueMapper: ((String, T) -> Any?)? = null,
        tableName: String? = null,
        geometryColumnName: String? = null,
    ) : this(
        typeAttributes ?: other.typeAttributes,
        typeConstructor ?: other.typeConstructor,
        valueMapper ?: other.valueMapper,
        tableName ?: other.tableName,
        geometryColumnName ?: other.geometryColumnName
    )

    override fun parse(landUseFile: Path): LandUseModel<T> = parse(landUseFile, tableName)

    /**
     * Fails with IllegalArgumentException if the path does not end in .gpkg or the table is
     * missing. typeConstructor gets only the non-geometry columns.
     */
    fun parse(landUseFile: Path, table: String): LandUseModel<T> {
        requireIsGeopackage(landUseFile)
        val adapter = GeoPackageAdapter(landUseFile)
        require(adapter.tableExists(table)) {"edu.kit.ifv.Table $table does not exist in geopackage $landUseFile"}
        val tableIndex = adapter.getIndexOfTable(table)
        return LandUseModel(adapter.read(tableIndex) { geom, map -> LandUseZone(typeConstructor(map), geom) })
    }

    fun removeModel(landUseFile: Path) = removeModel(landUseFile, tableName)

    /**
     * A missing table is ignored, whereas clearModel throws for one.
     */
    fun removeModel(landUseFile: Path, table: String) {
        val adapter = GeoPackageAdapter(landUseFile)
        adapter.removeTable(table)
    }

    fun clearModel(landUseFile: Path) = clearModel(landUseFile, tableName)

    fun clearModel(landUseFile: Path, table: String) {
        val adapter = GeoPackageAdapter(landUseFile)
        adapter.clearTable(table)
    }

    fun modelExists(landUseFile: Path): Boolean = tableExists(landUseFile, tableName)

    fun tableExists(landUseFile: Path, table: String): Boolean {
        val adapter = GeoPackageAdapter(landUseFile)
        return adapter.tableExists(table)
    }

    /**
     * Creates the table with typeAttributes as columns and the first zone's SRID, then writes
     * every zone into the index that createTable returns.
     */
    fun append(
        landUseFile: Path,
        landUseModel: LandUseModel<out T>,
        table: String = tableName,
        geometryColumn: String = geometryColumnName
    ) {
        requireIsGeopackage(landUseFile)
        val tableSchema = GeoPackageTableSchema(
            table,
            landUseModel.getSRID(),
            geometryColumn,
            typeAttributes,
        )

        val adapter = GeoPackageAdapter(landUseFile)
        val index = adapter.createTable(tableSchema)
        // For each zone, valueMapper is asked once per column name with that zone's type.
        adapter.append(
            index,
            landUseModel.zones,
            geomExtractor = { zone -> zone.area },
            mapper = { attribute, element -> valueMapper(attribute, element.type) }
        )
    }

    private fun requireIsGeopackage(supposedGeopackage: Path) {
        // Checks only the file name suffix, case-sensitively, so data.GPKG is rejected.
        require(supposedGeopackage.toString().endsWith(".gpkg")) {"GeoPackageParser called with non geopackage file $supposedGeopackage"}
    }

    fun overview(landUseFile: Path): String {
        requireIsGeopackage(landUseFile)
        // Opens the database directly rather than through an adapter.
        val geopackage = GeoPackageDB(landUseFile.toFile())
        return geopackage.overview()
    }

    // The SRID of the first zone is taken for the whole model.
    private fun <T> LandUseModel<out T>.getSRID(): Int {
        return first().area.srid
    }

}
