package edu.kit.ifv

import kotlin.math.sqrt

internal class Hypercube(val min: DoubleArray, val max: DoubleArray) {
    companion object {
        /**
         * Every finite point lies inside, so closestDistance returns 0.
         */
        fun unlimited(size: Int) =
            Hypercube(DoubleArray(size) { Double.NEGATIVE_INFINITY },
                DoubleArray(size) { Double.POSITIVE_INFINITY })
    }

    override fun toString(): String {
        return "${min.joinToString { it.toString() }} ${max.joinToString { it.toString() }}"
    }

    /**
     * the distance from this hypercube to another point
     * if the point is inside this hypercube, the distance is 0
     *
     * distance = sqrt(square(axis1)+square(axis2)+...)
     */
    fun closestDistance(to: DoubleArray): Double {
        var distance = 0.0
        for (axis in min.indices) {
            distance += when {
                to[axis] < min[axis] -> Math.pow((min[axis] - to[axis]), 2.0)
                to[axis] > max[axis] -> Math.pow((to[axis] - max[axis]), 2.0)
                else -> 0.0
            }
        }
        return sqrt(distance)
    }

    /**
     * The arrays are duplicated, so changing the copy leaves this box unchanged.
     */
    fun copy() = Hypercube(min.copyOf(), max.copyOf())
}
