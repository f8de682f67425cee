// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.data

import java.io.IOException
import java.sql.Connection
import java.sql.DriverManager
import java.sql.SQLException
import org.geotools.api.data.Transaction

/**
 * Keeps the writes handed to it until [commit], which runs them in one database transaction per
 * file: they land together or not at all.
 */
class DefaultTransaction(private val handle: String) : Transaction, AutoCloseable {
    private val pending = LinkedHashMap<String, MutableList<(Connection) -> Unit>>()

    override fun execute(url: String, work: (Connection) -> Unit) {
        pending.getOrPut(url) { mutableListOf() }.add(work)
    }

    fun commit() {
        for ((url, works) in pending) {
            DriverManager.getConnection(url).use { connection ->
                connection.autoCommit = false
                try {
                    works.forEach { it(connection) }
                    connection.commit()
                } catch (ex: SQLException) {
                    connection.rollback()
                    throw IOException("Transaction $handle failed: ${ex.message}", ex)
                }
            }
        }
        pending.clear()
    }

    fun rollback() = pending.clear()

    override fun close() = pending.clear()
}
