/*
 * Network node made of an id and a JTS point, where equality and hashing use only the id.
 */
package edu.kit.ifv

import org.locationtech.jts.geom.Point

class VisumNode internal constructor(val id: NodeId, val coordinate: Point) {
	/**
	 * A candidate with the same id keeps this node, or else the nearest one wins, and an empty
	 * collection makes minBy throw NoSuchElementException.
	 */
	fun replaceByClosestCoordinate(replacementCandidate: Collection<VisumNode>) =
		if (replacementCandidate.contains(this))
			this
		else
			replacementCandidate.minBy { it.coordinate.distance(coordinate) }

	val JTSPoint
		get() = coordinate

	// Nodes are identified by their id only
	override fun hashCode() = id.id.hashCode()

	override fun equals(other: Any?) = other is VisumNode && other.id == id

}
