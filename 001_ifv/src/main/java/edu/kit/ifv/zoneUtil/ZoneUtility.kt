/*
 * Contract for mapping a link to its zone and a zone to its links.
 */
package edu.kit.ifv.zoneUtil

import edu.kit.ifv.VisumLinkId
import edu.kit.ifv.VisumZoneId

interface ZoneUtility {
    fun getMatchingZone(linkId: VisumLinkId): VisumZoneId?

    fun getContainedLinks(zoneId: VisumZoneId): Collection<VisumLinkId>
}
