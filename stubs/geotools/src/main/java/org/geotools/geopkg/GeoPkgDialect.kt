// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.geopkg

import org.geotools.jdbc.JDBCDataStore

/**
 * Tells a JDBCDataStore that its tables are GeoPackage feature tables.
 */
class GeoPkgDialect(dataStore: JDBCDataStore)
