/*
 * Pairs any item with a comparable metric; equality and hashing combine both fields, and a null
 * item hashes as zero.
 */
package edu.kit.ifv

data class WithMetric<out T, out M : Comparable<@UnsafeVariance M>>(val item: T, val metric: M) {
    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + metric.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithMetric<*, *>) return false

        if (item != other.item) return false
        if (metric != other.metric) return false

        return true
    }
}
