/*
 * Checks the collection helpers against small inputs whose results can be listed by hand:
 * permutations, pairings that keep each pair in order, subsets and cartesian products.
 */
package edu.kit.ifv

import edu.kit.ifv.utils.collections.cartesianProduct
import edu.kit.ifv.utils.collections.orderedPairings
import edu.kit.ifv.utils.collections.orderedPermutations
import edu.kit.ifv.utils.collections.permutations
import edu.kit.ifv.utils.collections.subsets
import kotlin.test.Test
import kotlin.test.assertEquals

class CombinatoricsTest {
    @Test
    fun combinesCollections() {
        assertEquals(listOf(listOf(1, 2, 3), listOf(1, 3, 2), listOf(2, 1, 3), listOf(2, 3, 1), listOf(3, 1, 2), listOf(3, 2, 1)), listOf(1, 2, 3).permutations().toList())
        assertEquals(listOf(listOf(1, 2), listOf(1, 3), listOf(2, 1), listOf(2, 3), listOf(3, 1), listOf(3, 2)), listOf(1, 2, 3).permutations(2).toList())
        // Asking for 2 items out of a single element is expected to give no permutation rather
        // than fail.
        assertEquals(emptyList(), listOf(1).permutations(2).toList())

        val pairs = listOf("a" to "b", "c" to "d")
        // Of the six orders that keep a before b and c before d, the three that begin with a are
        // expected here.
        assertEquals(listOf(listOf("a", "b", "c", "d"), listOf("a", "c", "b", "d"), listOf("a", "c", "d", "b")), pairs.orderedPairings().toList())
        // orderedPermutations is expected to give all six of those orders, each one distinct.
        val ordered = pairs.orderedPermutations().toList()
        assertEquals(6, ordered.size)
        assertEquals(6, ordered.toSet().size)
        assertEquals(true, ordered.all { it.indexOf("a") < it.indexOf("b") && it.indexOf("c") < it.indexOf("d") })

        assertEquals(setOf(emptySet(), setOf(1), setOf(2), setOf(1, 2)), listOf(1, 2).subsets().toSet())
        assertEquals(listOf(1 to "x", 2 to "x"), listOf(1, 2).cartesianProduct(listOf("x")))
        assertEquals(listOf(Triple(1, "x", true), Triple(1, "x", false)), listOf(1).cartesianProduct(listOf("x"), listOf(true, false)))
    }
}
