/*
 * Writes opportunities as CSV rows giving a zone, its attractiveness and the activity type it
 * serves.
 */
package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.synthesis.results.OpportunityOutput
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeCsv
import java.io.Writer

/**
 * Writes a collection of opportunities to the specified [writer].
 */
fun Collection<OpportunityOutput>.writeOpportunities(writer: Writer) {
    writeCsv(writer, header = listOf("zoneId", "attractiveness", "activityType")) {
        // Fields follow the header order, and attractiveness is written in its type's toString
        // format.
        listOf(
            it.location.zoneId.toString(),
            it.attractiveness.toString(),
            it.activityType.code.toString(),
        )
    }
}
