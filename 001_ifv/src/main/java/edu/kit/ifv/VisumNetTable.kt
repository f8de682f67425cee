/*
 * Sealed contract for net tables that gives a name, a list of expected strings and a copy.
 */
package edu.kit.ifv

sealed interface VisumNetTable {
	val tableName: String

	fun expected(): List<String>

	fun clone(): VisumNetTable
}
