package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.synthesis.SynthesisHousehold
import edu.kit.ifv.domain.synthesis.attributes.household.MinimumHouseholdAttributes
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeCsvWithGenericAttributes
import java.io.Writer
import java.nio.file.Files
import java.nio.file.Path

/**
 * Writes a collection of synthetic households to a CSV file at the specified [path].
 */
fun <S : MinimumHouseholdAttributes> Collection<SynthesisHousehold<S, *>>.writeHouseholds(path: Path) {
    // Creates the file or truncates an existing one, written as UTF-8; use closes it even if
    // writing fails.
    Files.newBufferedWriter(path).use {
        writeHouseholds(it)
    }
}

/**
 * Writes a collection of synthetic households to the specified [writer].
 */
fun <S : MinimumHouseholdAttributes> Collection<SynthesisHousehold<S, *>>.writeHouseholds(
    writer: Writer
) {
    // The header lists only the fixed id column; the rest comes from each household's attributes.
    writeCsvWithGenericAttributes(writer, extractAttributes = { it.attributes }, header = listOf("id")) {
        listOf(it.id.toString())
    }
}
