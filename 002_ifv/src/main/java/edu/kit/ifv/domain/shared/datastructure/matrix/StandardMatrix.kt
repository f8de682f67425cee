package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.domain.shared.location.zone.ZoneId
import java.nio.file.Path
import kotlin.io.path.readLines

/**
 * A square matrix over zones, its values row by row.
 */
class StandardMatrix(override val mapping: Map<ZoneId, MatrixId>, private val values: DoubleArray) : ZoneIdMatrix {

    override fun get(row: ZoneId, column: ZoneId): Double =
        get(mapping[row] ?: throw NoSuchElementException("No zone $row in the matrix"),
            mapping[column] ?: throw NoSuchElementException("No zone $column in the matrix"))

    override fun get(row: MatrixId, column: MatrixId): Double = values[row.index * mapping.size + column.index]

    companion object {
        /**
         * Reads a Visum text matrix: a "$V" header, then, leaving out the "*" comment lines, the
         * time span, the factor, the zone count, the zone numbers and the values row by row. Every
         * value is multiplied by the factor.
         */
        fun parseAsVisumMatrix(path: Path): StandardMatrix {
            val lines = path.readLines()
            require(lines.firstOrNull()?.startsWith("\$V") == true) { "$path is no Visum \$V matrix" }
            val tokens = lines.drop(1).filterNot { it.trimStart().startsWith("*") }
                .flatMap { it.trim().split(Regex("\\s+")) }.filter { it.isNotEmpty() }
            val factor = tokens[2].toDouble()
            val count = tokens[3].toInt()
            val zones = tokens.subList(4, 4 + count).map { ZoneId(it.toInt()) }
            val values = tokens.subList(4 + count, tokens.size).map { it.toDouble() * factor }
            require(values.size == count * count) { "$path holds ${values.size} values for $count zones" }
            return StandardMatrix(zones.withIndex().associate { (index, zone) -> zone to MatrixId(index) }, values.toDoubleArray())
        }
    }
}
