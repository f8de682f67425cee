package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.Speed

/**
 * The attributes of a link, the edge of the road network graph. LinkInfo(null) leaves all but the
 * id at their defaults.
 */
data class LinkInfo(
    val id: VisumLinkId?,
    val modes: Set<String> = emptySet(),
    val length: Distance = Distance.ZERO,
    val numLanes: Int = 1,
    val freeSpeed: Speed = Speed.ZERO,
    val capacity: Int = 0,
)
