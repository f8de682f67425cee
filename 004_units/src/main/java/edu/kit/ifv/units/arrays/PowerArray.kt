/*
 * PowerArray stores Power values as plain doubles in one DoubleArray. It wraps each double as a
 * Power only when it is read, and unwraps it when it is written. Elements are wrapped as Power
 * before any lambda runs. Changes made through set go straight into the backing array. Bulk
 * operations such as filter, map and associate return ordinary Lists and Maps, not a new
 * PowerArray.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Power

@JvmInline
@Suppress("MemberVisibilityCanBePrivate")
value class PowerArray(
    private val rawValues: DoubleArray,
) {
    /**
     * Every element starts at a raw value of 0.0.
     */
    constructor(size: Int) : this(DoubleArray(size))

    /**
     * Calls init once per index, from 0 to size - 1, and keeps only each result's rawValue.
     */
    constructor(size: Int, init: (Int) -> Power) : this(DoubleArray(size) { init(it).rawValue })

    /**
     * Copies the raw values into a new array, so later changes to src do not show up here.
     */
    constructor(src: Array<Power>) : this(src.map { it.rawValue }.toDoubleArray())

    constructor(src: Collection<Power>) : this(src.map { it.rawValue }.toDoubleArray())

    companion object {
        // Iterates over the raw values, wrapping each one as a Power.
        @JvmInline
        value class PowerIterator(
            val iterator: DoubleIterator,
        ) : Iterator<Power> {
            override operator fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override operator fun next(): Power {
                return Power(iterator.nextDouble())
            }
        }
    }

    val size: Int
        get() = rawValues.size

    val indices: IntRange
        get() = rawValues.indices

    val lastIndex: Int
        get() = rawValues.lastIndex

    operator fun get(index: Int): Power {
        return Power(rawValues[index])
    }

    operator fun set(index: Int, value: Power) {
        rawValues[index] = value.rawValue
    }

    fun mean(): Power {
        // An empty array gives 0.0 / 0, which is NaN. For example, raw values 1, 2 and 3 give 6 /
        // 3 = 2.
        return Power(rawValues.fold(0.0) { acc, v -> acc + v } / rawValues.size)
    }

    fun sum(): Power {
        // An empty array sums to Power(0.0).
        return Power(rawValues.fold(0.0) { acc, v -> acc + v })
    }

    operator fun iterator(): PowerIterator {
        return PowerIterator(rawValues.iterator())
    }

    fun all(predicate: (Power) -> Boolean): Boolean {
        return rawValues.all { predicate(Power(it)) }
    }

    fun any(): Boolean {
        return rawValues.any()
    }

    fun any(predicate: (Power) -> Boolean): Boolean {
        return rawValues.any { predicate(Power(it)) }
    }

    fun none(): Boolean {
        return rawValues.none()
    }

    fun none(predicate: (Power) -> Boolean): Boolean {
        return rawValues.none { predicate(Power(it)) }
    }

    fun <K, V> associate(transform: (Power) -> Pair<K, V>): Map<K, V> {
        return rawValues.associate { transform(Power(it)) }
    }

    fun <K> associateBy(keySelector: (Power) -> K): Map<K, Power> {
        // If two elements give the same key, the later element overwrites the earlier one.
        return associate { keySelector(it) to it }
    }

    fun <K, V> associateBy(
        keySelector: (Power) -> K,
        valueTransform: (Power) -> V,
    ): Map<K, V> {
        return associate { keySelector(it) to valueTransform(it) }
    }

    /**
     * Elements with equal raw values collapse into one key, and the last valueSelector result is
     * kept.
     */
    fun <V> associateWith(valueSelector: (Power) -> V): Map<Power, V> {
        return associate { it to valueSelector(it) }
    }

    fun average(): Power {
        return mean()
    }

    /**
     * DoubleArray.max and min throw NoSuchElementException on an empty array.
     */
    fun max(): Power {
        return Power(rawValues.max())
    }

    fun min(): Power {
        return Power(rawValues.min())
    }

    fun filter(predicate: (Power) -> Boolean): List<Power> {
        return buildList {
            for (element in rawValues) {
                val converted = Power(element)
                if (predicate(converted)) {
                    add(converted)
                }
            }
        }
    }

    fun <R> map(transform: (Power) -> R): List<R> {
        return rawValues.map { transform(Power(it)) }
    }
}
