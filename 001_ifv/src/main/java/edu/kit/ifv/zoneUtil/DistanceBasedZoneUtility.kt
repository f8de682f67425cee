/*
 * Assigns network links to zones by distance: a link belongs to a zone when the zone coordinates
 * nearest to its start and end nodes are the same zone. The KD tree and the zone-to-links map are
 * both built lazily, the map by running getMatchingZone over every link once.
 */
package edu.kit.ifv.zoneUtil

import edu.kit.ifv.ReadOnlyKDTree
import edu.kit.ifv.VisumLink
import edu.kit.ifv.VisumLinkId
import edu.kit.ifv.VisumZone
import edu.kit.ifv.VisumZoneId
import org.locationtech.jts.geom.Point

class DistanceBasedZoneUtility(zones: List<VisumZone>, private val links: Map<VisumLinkId, VisumLink>) : ZoneUtility {

    /**
     * Keyed north then east (y, x), so linkToStartPoint and linkToEndPoint must return their
     * points in the same order.
     */
    private val zoneKDTree: ReadOnlyKDTree<VisumZone> by lazy {
        ReadOnlyKDTree(zones, { it.coordinate.y }, { it.coordinate.x })
    }

    /**
     * The first getContainedLinks call triggers one pair of nearest-zone lookups per link, which
     * also builds the tree.
     */
    private val zoneMapping: Map<VisumZoneId, Collection<VisumLinkId>> by lazy {
        createZoneMap()
    }

    private fun createZoneMap(): Map<VisumZoneId, Collection<VisumLinkId>> =
        links
            .values
            .mapNotNull { link -> link.linkInfo.id?.let { linkId ->  getMatchingZone(linkId)?.let { linkId to it } }}
            .groupBy { it.second }
            .mapValues { entry -> entry.value.map { it.first } }

    override fun getMatchingZone(linkId: VisumLinkId): VisumZoneId? {
        // An unknown link id gives null here, not an exception.
        val link = links[linkId] ?: return null

        val startZone: VisumZone = zoneKDTree.nearestNeighbor(link, ::linkToStartPoint)
        val endZone: VisumZone = zoneKDTree.nearestNeighbor(link, ::linkToEndPoint)

        // start and end of the link must be nearest to the same zone
        if (startZone != endZone) {
            // A link whose two ends lie nearest to different zones belongs to no zone.
            return null
        }

        return endZone.id
    }

    override fun getContainedLinks(zoneId: VisumZoneId): Collection<VisumLinkId> =
        zoneMapping[zoneId] ?: emptyList()

    private fun linkToStartPoint(link: VisumLink): DoubleArray {
        val coordinate: Point = link.from.coordinate
        val north = coordinate.y
        val east = coordinate.x

        return doubleArrayOf(north, east)
    }

    private fun linkToEndPoint(link: VisumLink): DoubleArray {
        val coordinate: Point = link.to.coordinate
        val north = coordinate.y
        val east = coordinate.x

        return doubleArrayOf(north, east)
    }
}
