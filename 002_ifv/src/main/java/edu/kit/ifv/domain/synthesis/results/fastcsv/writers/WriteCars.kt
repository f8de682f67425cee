package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.synthesis.SynthesisHousehold
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeCsvUnrolled
import java.io.Writer

/**
 * Writes the cars of a collection of synthetic households to the specified [writer],
 * one row per car.
 */
fun Collection<SynthesisHousehold<*, *>>.writeCars(writer: Writer) {
    // Each household is expanded into its cars. The two values per row follow the header order.
    writeCsvUnrolled(writer, header = listOf("householdId", "carId"), unroll = { it.cars }) { household, car ->
        listOf(household.id.toString(), car.id.toString())
    }
}
