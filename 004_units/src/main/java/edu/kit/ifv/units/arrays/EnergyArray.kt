/*
 * Wraps a DoubleArray of raw values so that callers read and write Energy elements: reads wrap a
 * double with the Energy constructor, and writes store the value's rawValue. The constructors
 * either adopt a given DoubleArray directly or build a new one from a size, an initializer, an
 * array or a collection of Energy. Aggregates, predicates, associations, filter, map and the
 * iterator all walk the raw doubles and wrap each one in Energy before passing it to caller code
 * or returning it.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Energy

@JvmInline
value class EnergyArray (val rawValues: DoubleArray) {
    companion object {

        @JvmInline
        value class EnergyIterator(val iterator: DoubleIterator): Iterator<Energy> {
            override fun next(): Energy {
                return Energy(iterator.nextDouble())
            }

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }
        }
    }

    constructor(size: Int) : this(DoubleArray(size))

    /**
     * init is called with each index from 0 to size - 1, and only the rawValue of its result is
     * kept.
     */
    constructor(size: Int, init: (Int) -> Energy) : this(DoubleArray(size) { init(it).rawValue})

    /**
     * This and the Collection constructor copy the source values into a new array, so later set
     * calls leave the source unchanged.
     */
    constructor(src: Array<Energy>) : this(src.map { it.rawValue }.toDoubleArray())

    constructor(src: Collection<Energy>) : this(src.map { it.rawValue }.toDoubleArray())

    operator fun get(index: Int): Energy {
        return Energy(rawValues[index])
    }

    operator fun set(index: Int, value: Energy) {
        rawValues[index] = value.rawValue
    }

    val indices: IntRange
        get() = rawValues.indices
    val size: Int
        get() = rawValues.size
    val lastIndex: Int
        get() = rawValues.lastIndex

    fun average(): Energy {
        return mean()
    }

    fun any(): Boolean {
        return rawValues.any()
    }

    fun any(predicate: (Energy) -> Boolean): Boolean {
        return rawValues.any { predicate(Energy(it)) }
    }

    fun all(predicate: (Energy) -> Boolean): Boolean {
        return rawValues.all { predicate(Energy(it)) }
    }
    fun none(predicate: (Energy) -> Boolean): Boolean {
        return rawValues.none { predicate(Energy(it)) }
    }
    fun none(): Boolean {
        return rawValues.none()
    }

    /**
     * When two elements give the same key, the pair from the later element replaces the earlier
     * one.
     */
    fun <K, V> associate(transform: (Energy) -> Pair<K, V>): Map<K, V> {
        return rawValues.associate { transform(Energy(it)) }
    }

    fun <K> associateBy(keySelector: (Energy) -> K): Map<K, Energy> {
        return associate { keySelector(it) to it }
    }

    fun <K, V> associateBy(keySelector: (Energy) -> K, valueTransform: (Energy) -> V): Map<K, V> {
        return associate { keySelector(it) to valueTransform(it) }
    }

    fun <V> associateWith(valueSelector: (Energy) -> V): Map<Energy, V> {
        return associate { it to valueSelector(it) }
    }

    /**
     * Throws NoSuchElementException on an empty array, as min does.
     */
    fun max(): Energy {
        return Energy(rawValues.max())
    }

    fun min(): Energy {
        return Energy(rawValues.min())
    }

    fun sum(): Energy {
        return Energy(rawValues.fold(0.0) { acc, it -> acc + it })
    }

    fun mean(): Energy {
        // For raw values 1.0 and 3.0 this gives 4.0 / 2 = 2.0; an empty array gives 0.0 / 0, which
        // wraps NaN.
        return Energy(rawValues.fold(0.0) { acc, it -> acc + it } / rawValues.size)
    }

    operator fun iterator(): Companion.EnergyIterator {
        return Companion.EnergyIterator(rawValues.iterator())
    }

    fun filter(predicate: (Energy) -> Boolean): List<Energy> {
        return buildList {
            for (element in rawValues) {
                val converted = Energy(element)
                if (predicate(converted)) {
                    add(converted)
                }
            }
        }
    }

    fun <R> map(transform: (Energy) -> R): List<R> {
        return rawValues.map { transform(Energy(it)) }
    }
}
