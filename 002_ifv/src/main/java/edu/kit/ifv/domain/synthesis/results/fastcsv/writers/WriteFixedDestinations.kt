/*
 * Writes fixed destinations as CSV rows that link a person to the zone fixed for one activity
 * type.
 */
package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.synthesis.results.FixedDestinationElements
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeCsv
import java.io.Writer

/**
 * Writes a collection of fixed destinations to the specified [writer].
 */
fun Collection<FixedDestinationElements>.writeFixedDestinations(writer: Writer) {
    writeCsv(writer, header = listOf("personId", "activityType", "locationZoneId")) {
        // The values must follow the header's column order: person id, activity type code, then
        // zone id.
        listOf(
            it.person.personId.toString(),
            it.activityType.code.toString(),
            it.location.zoneId.toString()
        )
    }
}
