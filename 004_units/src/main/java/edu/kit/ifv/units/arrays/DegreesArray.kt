/*
 * Stores Degrees values unboxed in a primitive DoubleArray, converting each element to or from
 * Degrees in every accessor, iterator and transform. All members read the same rawValues array, so
 * a value written with set is seen by later calls to get, sum or map.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Degrees

@JvmInline
@Suppress("unused")
value class DegreesArray constructor(
    private val rawValues: DoubleArray,
) {
    constructor(size: Int) : this(DoubleArray(size))
    constructor(size: Int, init: (Int) -> Degrees) : this(DoubleArray(size) { init(it).toDouble() })
    constructor(src: Array<Degrees>) : this(src.map { it.toDouble() }.toDoubleArray())
    constructor(src: Collection<Degrees>) : this(src.map { it.toDouble() }.toDoubleArray())

    val size get() = rawValues.size
    val indices get() = rawValues.indices
    val lastIndex get() = rawValues.lastIndex
    operator fun get(index: Int) = Degrees(rawValues[index])
    operator fun set(index: Int, value: Degrees) = rawValues.set(index, value.toDouble())
    /**
     * On an empty array, the sum 0.0 is divided by 0, which gives NaN instead of throwing.
     */
    fun mean() = Degrees(rawValues.sum() / rawValues.size)
    fun sum() = Degrees(rawValues.sum())
    operator fun iterator() = Companion.DegreesIterator(rawValues.iterator())
    fun all(predicate: (Degrees) -> Boolean) = rawValues.all { predicate(Degrees(it)) }
    fun any() = rawValues.any()
    fun any(predicate: (Degrees) -> Boolean) = rawValues.any { predicate(Degrees(it)) }
    fun none() = rawValues.none()
    fun none(predicate: (Degrees) -> Boolean) = rawValues.none { predicate(Degrees(it)) }
    /**
     * When keys collide, the last element wins, so associateBy on 10 and 20 with a constant key
     * keeps only 20.
     */
    fun <K, V> associate(transform: (Degrees) -> Pair<K, V>) =
        rawValues.associate { transform(Degrees(it)) }

    fun <K> associateBy(keySelector: (Degrees) -> K) =
        associate { keySelector(it) to it }

    fun <K, V> associateBy(keySelector: (Degrees) -> K, valueTransform: (Degrees) -> V) =
        associate { keySelector(it) to valueTransform(it) }

    fun <V> associateWith(valueSelector: (Degrees) -> V) =
        associate { it to valueSelector(it) }

    fun average() = mean()
    /**
     * Throws NoSuchElementException when the array is empty, unlike mean.
     */
    fun max() = Degrees(rawValues.max())
    fun min() = Degrees(rawValues.min())
    fun filter(predicate: (Degrees) -> Boolean): List<Degrees> = buildList {
        for (element in rawValues) {
            val converted = Degrees(element)
            if (predicate(converted)) add(converted)
        }
    }

    fun <R> map(transform: (Degrees) -> R) = rawValues.map { transform(Degrees(it)) }

    companion object {
        @JvmInline
        value class DegreesIterator internal constructor(val iterator: DoubleIterator) :
            Iterator<Degrees> {
            /**
             * Delegates to the wrapped DoubleIterator, so calling past the end throws as that
             * iterator does.
             */
            override operator fun next() = Degrees(iterator.nextDouble())
            override fun hasNext() = iterator.hasNext()
        }
    }
}
