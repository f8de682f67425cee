/*
 * Provides lazy and eager combinatorial generators over collections: index-based permutations,
 * orderings that keep each pair's first element before its second, power sets and Cartesian
 * products. orderedPermutations chains permutations with orderedPairings, which places flattened
 * pair elements at output positions matched up by generatePairings.
 */
package edu.kit.ifv.utils.collections

/**
 * Generates a permutation sequence for an list/collection of items
 */
fun <T> Iterable<T>.permutations(length: Int? = null) = sequence {
    val itms = this@permutations as? List<T> ?: toList()
    val len = itms.count();
    val k = length ?: len
    // Asking for longer permutations than there are items yields nothing, while an empty input
    // still yields one empty list below.
    if (k > len) return@sequence
    var idx = IntArray(len) { it }
    // cycles[i] counts how many more swaps position i gets before its suffix is rotated back and
    // the position to its left advances.
    val cycles = IntArray(k) { len - it }

    yield(List(k) { itms[idx[it]] })

    if (len == 0) return@sequence

    loop@ while (true) {
        for (i in k - 1 downTo 0) {
            cycles[i] -= 1
            // Once exhausted, idx[i..] is rotated left by one to restore its order, and the
            // counter is reset.
            if (cycles[i] == 0) {
                val temp = idx[i]
                for (j in i..len - 2) {
                    idx[j] = idx[j + 1]
                }

                idx[len - 1] = temp
                cycles[i] = len - i
            } else {
                // Example len=3, k=2: from idx [0,1,2] with cycles[1]=1, x=2 swaps it to [0,2,1],
                // yielding [0,2].
                val x = len - cycles[i]
                val temp = idx[x]
                idx[x] = idx[i]
                idx[i] = temp
                yield(List(k) { itms[idx[it]] })
                continue@loop
            }
        }
        // Reached only when every position is exhausted, which ends the sequence.
        break
    }
}

/**
 * Generates all permutations of the pairs and yields the ordered pairings of each of them as one sequence.
 */
fun <T> Iterable<Pair<T, T>>.orderedPermutations(): Sequence<List<T>> =
        permutations().flatMap { it.orderedPairings() }

/**
 * Generates orderings in which the first element of each pair comes before its second element
 */
fun <T> Iterable<Pair<T, T>>.orderedPairings(): Sequence<List<T>> {
    val itms = this as? List<Pair<T, T>> ?: toList()
    val result = itms.flatMap { listOf(it.first, it.second) }
    val idx = IntArray(itms.size * 2) { it }
    // Each generated list gives every flattened element an output position, and sorting by
    // position turns that into the ordering. An empty input yields one empty list.
    return generatePairings(idx)
            .map { ixList -> result.zip(ixList).sortedBy { it.second }.map { it.first } }
}

/**
 * Pairs items[start] with each later item by swapping it into start+1, recursing, then swapping
 * back, so the shared array is restored between branches.
 */
internal fun generatePairings(items: IntArray, start: Int = 0, itemcount: Int = items.size): Sequence<List<Int>> {
    if (items.size % 2 != 0)
        return sequenceOf()
    if (start == itemcount) {
        // Copied because the array keeps changing. Each adjacent pair is then sorted so that a
        // pair's first element gets the lower position.
        val res = items.toMutableList()
        for (i in 0..res.size / 2 - 1)
            if (res[i * 2] > res[i * 2 + 1]) {
                val o = res[i * 2 + 1]
                res[i * 2 + 1] = res[i * 2]
                res[i * 2] = o
            }
        return sequenceOf(res)
    }
    return sequence {
        for (j in start + 1 until itemcount) {
            val temp = items[start + 1]
            items[start + 1] = items[j]
            items[j] = temp

            yieldAll(generatePairings(items, start + 2, itemcount))

            items[j] = items[start + 1]
            items[start + 1] = temp
        }
    }
}

internal fun Int.toBinaryRepresentation(size: Int) =
        Integer.toBinaryString(this).padStart(size, '0').map { it == '1' }

fun <T> Collection<T>.subsets(): List<Set<T>> {
    // Bit strings are most-significant first, so with two elements num=1 gives [false,true], the
    // subset holding only the second element.
    return (0 until (1 shl this.size))
            .map { num -> num.toBinaryRepresentation(this.size) }
            .map { z -> z.zip(this) }
            .map { z -> z.filter { it.first }.map { it.second }.toSet() }
}

/**
 * Pairs are ordered by this collection's elements first, then by other's.
 */
fun <S, T> Collection<S>.cartesianProduct(other: Collection<T>) =
        this.flatMap { a -> other.map { b -> a to b } }

fun <S, T, O> Collection<S>.cartesianProduct(other: Collection<T>, third: Collection<O>) =
        this.flatMap { a -> other.flatMap { b -> third.map { c -> Triple(a, b, c) } } }
