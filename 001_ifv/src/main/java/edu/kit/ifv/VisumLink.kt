/*
 * Models a directed link between two nodes that carries a LinkInfo, and the secondary constructor
 * packs loose attributes into one. Start and end points are the nodes' coordinates.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.Speed
import org.locationtech.jts.geom.Point

data class VisumLink(val from: VisumNode, val to: VisumNode, val linkInfo: LinkInfo) {
	internal constructor(
		from: VisumNode,
		to: VisumNode,
		modes: Set<String>,
		id: VisumLinkId?,
		length: Distance,
		numLanes: Int,
		freeSpeed: Speed,
		capacity: Int
	) : this(from, to, LinkInfo(id, modes, length, numLanes, freeSpeed, capacity))

	companion object {
		// Only the id is given, so every other LinkInfo field keeps its default.
		fun default(from: VisumNode, to: VisumNode, id: Int) = VisumLink(from, to, LinkInfo(VisumLinkId(id)))
	}

	fun startPoint(): Point {
		return from.JTSPoint
	}

	fun endPoint(): Point {
		return to.JTSPoint
	}
}
