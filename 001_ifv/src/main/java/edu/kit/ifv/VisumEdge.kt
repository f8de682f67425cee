package edu.kit.ifv

import org.locationtech.jts.geom.Point

data class VisumEdge internal constructor(
	val edgeId: VisumEdgeId,
	val from: VisumPoint,
	val to: VisumPoint,
	val extraPoints: List<Point>,
) {
	// Edges are identified by their id only
	override fun equals(other: Any?) = other is VisumEdge && edgeId == other.edgeId

	/**
	 * Hashes the id alone to match equals, so points never affect set or map lookups.
	 */
	override fun hashCode() = edgeId.id.hashCode()

}
