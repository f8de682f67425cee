/*
 * Stores a sequence of Frequency values as their raw doubles in one DoubleArray, with no wrapper
 * object per element. Conversion happens only at the boundary: constructors and set store
 * rawValue, while reads, iteration and the collection-style helpers wrap each stored double in a
 * new Frequency.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Frequency

@JvmInline
value class FrequencyArray(
    private val rawValues: DoubleArray
) {
    /**
     * Every element starts as 0.0, so it reads back as Frequency(0.0).
     */
    constructor(size: Int) : this(DoubleArray(size))

    constructor(size: Int, init: (Int) -> Frequency) : this(DoubleArray(size) { init(it).rawValue })

    /**
     * Copies the raw values into a fresh array, so later changes to src do not show up here.
     */
    constructor(src: Array<Frequency>) : this(src.map { it.rawValue }.toDoubleArray())

    constructor(src: Collection<Frequency>) : this(src.map { it.rawValue }.toDoubleArray())

    companion object {
        // Wraps the array's DoubleIterator so that a Frequency is only created when next is
        // called.
        @JvmInline
        value class FrequencyIterator(val iterator: DoubleIterator) :
            Iterator<Frequency> {
            override fun hasNext() = iterator.hasNext()
            override fun next() = Frequency(iterator.nextDouble())
        }
    }

    val size: Int get() = rawValues.size
    val indices: IntRange get() = rawValues.indices
    val lastIndex: Int get() = rawValues.lastIndex

    operator fun get(index: Int): Frequency {
        return Frequency(rawValues[index])
    }

    operator fun set(index: Int, value: Frequency) {
        rawValues[index] = value.rawValue
    }

    /**
     * An empty array gives 0.0 / 0 = NaN instead of throwing. For example, [2.0, 4.0] gives
     * Frequency(3.0).
     */
    fun mean(): Frequency {
        return Frequency(rawValues.sumOf { it } / rawValues.size)
    }

    fun sum(): Frequency {
        return Frequency(rawValues.sumOf { it })
    }

    operator fun iterator(): FrequencyIterator {
        return FrequencyIterator(rawValues.iterator())
    }

    fun all(predicate: (Frequency) -> Boolean): Boolean {
        return rawValues.all { predicate(Frequency(it)) }
    }

    fun any(): Boolean {
        return rawValues.any()
    }

    fun any(predicate: (Frequency) -> Boolean): Boolean {
        return rawValues.any { predicate(Frequency(it)) }
    }

    fun none(): Boolean {
        return rawValues.none()
    }

    fun none(predicate: (Frequency) -> Boolean): Boolean {
        return rawValues.none { predicate(Frequency(it)) }
    }

    /**
     * When two elements yield the same key, the later pair overwrites the earlier one. Both
     * associateBy overloads and associateWith build on this.
     */
    fun <K, V> associate(transform: (Frequency) -> Pair<K, V>): Map<K, V> {
        return rawValues.associate { transform(Frequency(it)) }
    }

    fun <K> associateBy(keySelector: (Frequency) -> K): Map<K, Frequency> {
        return associate { keySelector(it) to it }
    }

    fun <K, V> associateBy(
        keySelector: (Frequency) -> K,
        valueTransform: (Frequency) -> V
    ): Map<K, V> {
        return associate { keySelector(it) to valueTransform(it) }
    }

    /**
     * Equal raw values produce equal keys, so repeated values collapse into one entry.
     */
    fun <V> associateWith(valueSelector: (Frequency) -> V): Map<Frequency, V> {
        return associate { it to valueSelector(it) }
    }

    fun average(): Frequency {
        return mean()
    }

    /**
     * Unlike mean, this throws NoSuchElementException on an empty array; min behaves the same.
     */
    fun max(): Frequency {
        return Frequency(rawValues.max())
    }

    fun min(): Frequency {
        return Frequency(rawValues.min())
    }

    /**
     * Wraps every element into a list first, then filters that list.
     */
    fun filter(predicate: (Frequency) -> Boolean): List<Frequency> {
        return rawValues.map { Frequency(it) }.filter(predicate)
    }

    fun <R> map(transform: (Frequency) -> R): List<R> {
        return rawValues.map { transform(Frequency(it)) }
    }
}
