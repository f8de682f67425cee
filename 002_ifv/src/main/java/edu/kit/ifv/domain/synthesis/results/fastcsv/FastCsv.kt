package edu.kit.ifv.domain.synthesis.results.fastcsv

import de.siegmar.fastcsv.writer.CsvWriter
import java.io.Writer
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * How the CSV files are written.
 */
data class FastCsvConfig(val fieldSeparator: Char = ',') {
    companion object {
        val DEFAULT = FastCsvConfig()
    }
}

/**
 * Writes the header, then the rows through fastcsv, and flushes [writer] without closing it.
 */
private fun writeRows(writer: Writer, config: FastCsvConfig, header: List<String>, rows: Sequence<List<String>>) {
    val csv = CsvWriter.builder().fieldSeparator(config.fieldSeparator).build(writer)
    csv.writeRecord(header)
    rows.forEach { csv.writeRecord(it) }
    csv.flush()
}

/**
 * One row an element.
 */
fun <T> Collection<T>.writeCsv(
    writer: Writer,
    config: FastCsvConfig = FastCsvConfig.DEFAULT,
    header: List<String>,
    values: (T) -> List<String>,
) = writeRows(writer, config, header, asSequence().map(values))

/**
 * One row for each part that [unroll] takes out of an element.
 */
fun <T, U> Collection<T>.writeCsvUnrolled(
    writer: Writer,
    config: FastCsvConfig = FastCsvConfig.DEFAULT,
    header: List<String>,
    unroll: (T) -> Collection<U>,
    values: (T, U) -> List<String>,
) = writeRows(writer, config, header, asSequence().flatMap { element -> unroll(element).map { values(element, it) } })

/**
 * One row for each value of each key.
 */
fun <K, V> Map<K, Collection<V>>.writeToCsv(
    writer: Writer,
    config: FastCsvConfig = FastCsvConfig.DEFAULT,
    header: List<String>,
    values: (K, V) -> List<String>,
) = writeRows(writer, config, header, entries.asSequence().flatMap { (key, list) -> list.map { values(key, it) } })

/**
 * The fixed columns, then one column for each public property of the attributes object, named
 * after it: those of its primary constructor first, in their order, then the others.
 */
fun <T, A : Any> Collection<T>.writeCsvWithGenericAttributes(
    writer: Writer,
    config: FastCsvConfig = FastCsvConfig.DEFAULT,
    extractAttributes: (T) -> A,
    header: List<String>,
    values: (T) -> List<String>,
) {
    val attributeClass = firstOrNull()?.let { extractAttributes(it)::class }
    val properties = attributeClass?.memberProperties?.filter { it.visibility == KVisibility.PUBLIC }?.associateBy { it.name }.orEmpty()
    val constructorNames = attributeClass?.primaryConstructor?.parameters?.mapNotNull { it.name }?.filter { it in properties }.orEmpty()
    val names = constructorNames + (properties.keys - constructorNames.toSet())
    writeRows(writer, config, header + names, asSequence().map { element ->
        val attributes = extractAttributes(element)
        values(element) + names.map { properties.getValue(it).getter.call(attributes).toString() }
    })
}
