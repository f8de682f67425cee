package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.synthesis.SynthesisPerson
import edu.kit.ifv.domain.synthesis.attributes.person.MinimumPersonAttributes
import edu.kit.ifv.domain.synthesis.results.fastcsv.FastCsvConfig
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeCsvWithGenericAttributes
import java.io.Writer
import java.nio.file.Files
import java.nio.file.Path

/**
 * Writes a collection of persons to a CSV file at the specified [path].
 */
fun <T : MinimumPersonAttributes> Collection<SynthesisPerson<*, T>>.writePersons(path: Path, config: FastCsvConfig = FastCsvConfig.DEFAULT) {
    // The file is created or truncated and written as UTF-8; use closes it even when writing
    // throws.
    Files.newBufferedWriter(path).use {
        writePersons(it, config)
    }
}

/**
 * Writes a collection of persons to the specified [writer].
 */
fun <T : MinimumPersonAttributes> Collection<SynthesisPerson<*, T>>.writePersons(writer: Writer, config: FastCsvConfig = FastCsvConfig.DEFAULT) {
    // Positional arguments are config, attribute extractor and fixed header; the fixed values must
    // match the header order.
    writeCsvWithGenericAttributes(writer, config, { it.attributes }, listOf("personId", "householdId")) {
        listOf(
            it.personId.toString(),
            it.householdId.toString(),
        )
    }
}
