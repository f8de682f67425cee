// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.referencing.operation

import org.locationtech.proj4j.CoordinateTransform

/**
 * Carries coordinates from one reference system into another through proj4j.
 */
class MathTransform(val proj4j: CoordinateTransform)
