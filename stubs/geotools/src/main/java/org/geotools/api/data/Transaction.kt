// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.data

import java.sql.Connection

/**
 * Where the writes of a GeoPackage reader or writer go: [AUTO_COMMIT] runs each at once, a
 * DefaultTransaction keeps them until its commit.
 */
interface Transaction {
    /**
     * Runs [work] on the database at [url] now or at commit.
     */
    fun execute(url: String, work: (Connection) -> Unit)

    companion object {
        val AUTO_COMMIT: Transaction = object : Transaction {
            override fun execute(url: String, work: (Connection) -> Unit) {
                java.sql.DriverManager.getConnection(url).use(work)
            }
        }
    }
}
