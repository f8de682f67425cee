// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.jdbc

import javax.sql.DataSource
import org.geotools.geopkg.GeoPkgDialect

/**
 * Drops tables from a database through its data source.
 */
class JDBCDataStore {
    var dialect: GeoPkgDialect? = null
    private var dataSource: DataSource? = null

    fun setDataSource(dataSource: DataSource) {
        this.dataSource = dataSource
    }

    /**
     * Drops the table and, for a GeoPackage, its entries in the metadata tables.
     */
    fun removeSchema(typeName: String) {
        val source = checkNotNull(dataSource) { "No data source set" }
        source.connection.use { connection ->
            connection.autoCommit = false
            connection.createStatement().use { it.executeUpdate("DROP TABLE IF EXISTS \"${typeName.replace("\"", "\"\"")}\"") }
            if (dialect != null) {
                for (metadata in listOf("gpkg_geometry_columns", "gpkg_contents")) {
                    connection.prepareStatement("DELETE FROM $metadata WHERE table_name = ?").use {
                        it.setString(1, typeName)
                        it.executeUpdate()
                    }
                }
            }
            connection.commit()
        }
    }
}
