// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.referencing.crs

/**
 * A coordinate reference system, resolved by proj4j from its EPSG code.
 */
class CoordinateReferenceSystem(val proj4j: org.locationtech.proj4j.CoordinateReferenceSystem)
