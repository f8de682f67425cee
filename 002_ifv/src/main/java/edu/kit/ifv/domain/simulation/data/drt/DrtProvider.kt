/*
 * Read-only view of a provider keyed by DrtProviderId, giving its name, mode, served zones and
 * operating hours as an IntRange.
 */
package edu.kit.ifv.domain.simulation.data.drt

import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.utils.Identifiable
import kotlin.ranges.IntRange

interface DrtProvider: Identifiable<DrtProviderId> {
    val name: String
    val mode: Mode
    val serviceArea: List<ZoneId>
    val operatingHours: IntRange
}
