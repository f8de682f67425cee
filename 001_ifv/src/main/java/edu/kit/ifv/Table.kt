package edu.kit.ifv

/**
 * A table of a net file: its name, its header columns, its row count, the line number of its
 * header and of its end.
 */
data class Table(val name: String, val header: List<String>, val elements: Int, val headerLine: Int, val end: Int)

class TableBuilder {
    var name: String = "Uninitialized"
    var header: List<String> = listOf()
    var elements: Int = 0
    var headerLine: Int = -1
    var end: Int = -1

    fun create() = Table(name, header, elements, headerLine, end)
}

/**
 * Makes one element out of a row of a table.
 */
fun interface ObjectFromTable<T> {
    fun createFrom(line: String, table: Table): T
}

/**
 * The values of one row, read by index or by header name and converted by the given function.
 */
class Columns(private val line: String, private val table: Table) {
    private val values = line.split(';')

    operator fun <T> invoke(index: Int, converter: (String) -> T): T = converter(values[index])

    operator fun <T> invoke(name: String, converter: (String) -> T): T {
        val index = table.header.indexOf(name)
        require(index >= 0) { "There is no column $name in $this" }
        return invoke(index, converter)
    }

    override fun toString() = "[${table.name}] $line"
}
