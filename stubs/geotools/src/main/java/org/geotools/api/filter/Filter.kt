// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.filter

/**
 * Selects the features a reader or writer visits; [INCLUDE], the only one here, takes all.
 */
interface Filter {
    companion object {
        val INCLUDE: Filter = object : Filter {}
    }
}
