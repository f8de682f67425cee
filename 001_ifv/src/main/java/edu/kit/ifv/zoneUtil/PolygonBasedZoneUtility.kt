/*
 * Assigns links to polygon zones by containment, requiring both end points inside the same
 * polygon. Each zone's links are found on demand by scanning all links, then cached per zone id.
 */
package edu.kit.ifv.zoneUtil

import edu.kit.ifv.VisumLink
import edu.kit.ifv.VisumLinkId
import edu.kit.ifv.VisumPolyZone
import edu.kit.ifv.VisumZoneId

class PolygonBasedZoneUtility(private val zones: Map<VisumZoneId, VisumPolyZone>, private val links: Map<VisumLinkId, VisumLink>) : ZoneUtility {

    private val zoneMapping: MutableMap<VisumZoneId, Collection<VisumLinkId>> by lazy {
        mutableMapOf()
    }

    override fun getMatchingZone(linkId: VisumLinkId): VisumZoneId? {
        // Unlike the distance-based variant, an unknown link id throws IllegalArgumentException.
        val link = links[linkId] ?: throw IllegalArgumentException("Link not found for $linkId")

        // only the first zone containing the start point is checked for the end point
        for (zone in zones.values) {
            // Only the first zone in map order holding the start point is tested, so a link whose
            // end lies outside that zone gets null.
            if (zone.contains(link.startPoint())) {
                return when (zone.contains(link.endPoint())) {
                    true -> zone.id
                    else -> null
                }
            }
        }
        return null
    }

    override fun getContainedLinks(zoneId: VisumZoneId): Collection<VisumLinkId> =
        if (zoneId in zoneMapping) {
            zoneMapping[zoneId] ?: emptyList()
        } else {
            // An unknown zone id yields an empty list, which is not cached.
            val zone = zones[zoneId] ?: return emptyList()
            val containedLinks = links.values.asSequence()
                .filter { link -> zone.contains(link) }
                .map { it.linkInfo.id }
                .filterNotNull()
                .toList()

            zoneMapping[zoneId] = containedLinks

            containedLinks
        }
}
