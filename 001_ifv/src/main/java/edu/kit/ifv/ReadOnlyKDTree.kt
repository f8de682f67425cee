/*
 * Builds a k-d tree once from the items and answers nearest-neighbour queries by branch and bound.
 * Each recursion narrows a Hypercube of bounds around its subtree and skips any subtree whose
 * bounds' closestDistance to the target is not below the best distance found so far.
 */
package edu.kit.ifv

/**
 * A k-d tree over the items, one axis a coordinate function; built once, then only queried.
 */
class ReadOnlyKDTree<T>(items: List<T>, private vararg val axes: (T) -> Double) {

    private class Node<T>(val item: T, val point: DoubleArray, val axis: Int, val left: Node<T>?, val right: Node<T>?)

    /**
     * Each item's coordinates are computed once here, so queries never call the axis functions
     * again.
     */
    private val root: Node<T>? = build(items.map { item -> item to DoubleArray(axes.size) { axes[it](item) } }, 0)

    private fun build(points: List<Pair<T, DoubleArray>>, depth: Int): Node<T>? {
        if (points.isEmpty()) return null
        // Axes cycle with depth: with two axes, depth 0 splits on axis 0, depth 1 on axis 1 and
        // depth 2 on axis 0 again.
        val axis = depth % axes.size
        val sorted = points.sortedBy { it.second[axis] }
        // Index size / 2 goes to this node: 5 points leave 2 on each side, 4 points leave 2 on the
        // left and 1 on the right.
        val median = sorted.size / 2
        return Node(
            sorted[median].first, sorted[median].second, axis,
            build(sorted.subList(0, median), depth + 1),
            build(sorted.subList(median + 1, sorted.size), depth + 1),
        )
    }

    /**
     * The item closest to the query's point, by Euclidean distance over the axes; throws
     * NoSuchElementException on an empty tree.
     */
    fun <Q> nearestNeighbor(query: Q, toPoint: (Q) -> DoubleArray): T {
        val target = toPoint(query)
        var best: Node<T>? = null
        var bestDistance = Double.POSITIVE_INFINITY

        fun search(node: Node<T>?, bounds: Hypercube) {
            // The >= keeps the first found of equally close items.
            if (node == null || bounds.closestDistance(target) >= bestDistance) return
            // A box shrunk to the node's point gives the node's own distance to the target.
            val distance = Hypercube(node.point, node.point).closestDistance(target)
            if (distance < bestDistance) {
                best = node
                bestDistance = distance
            }
            // Both children get copies, so the parent's bounds stay intact for the second call.
            val lower = bounds.copy().also { it.max[node.axis] = node.point[node.axis] }
            val upper = bounds.copy().also { it.min[node.axis] = node.point[node.axis] }
            // Descending first on the target's side finds a close best early, so the far side is
            // more often pruned.
            if (target[node.axis] < node.point[node.axis]) {
                search(node.left, lower)
                search(node.right, upper)
            } else {
                search(node.right, upper)
                search(node.left, lower)
            }
        }
        search(root, Hypercube.unlimited(axes.size))
        return best?.item ?: throw NoSuchElementException("The tree holds no items")
    }
}
