package edu.kit.ifv.domain.shared.location

import edu.kit.ifv.domain.shared.location.zone.ZoneId

/**
 * A location, known by the zone it lies in.
 */
data class StandardLocation(val zoneId: ZoneId) {
    companion object {
        val LOCATIONUNKNOWN = StandardLocation(ZoneId(-1))
    }
}
