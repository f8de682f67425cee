/*
 * Keeps Currency amounts as raw doubles in one DoubleArray and offers array-style indexing plus
 * collection helpers. Constructors and set unwrap each value through rawValue. Reads and callbacks
 * wrap each double back into a Currency only when it is needed. Aggregates such as sum, mean, min
 * and max work on the doubles directly.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Currency

@JvmInline
value class CurrencyArray(private val rawValues: DoubleArray) {

    /**
     * Every slot starts at 0.0, the default value of a DoubleArray.
     */
    constructor(size: Int) : this(DoubleArray(size))

    /**
     * init runs once for each index from 0 to size - 1, and only its rawValue is stored.
     */
    constructor(size: Int, init: (Int) -> Currency) : this(DoubleArray(size) { i -> init(i).rawValue })

    /**
     * The values are copied into a new array, so later changes to src do not show here.
     */
    constructor(src: Array<Currency>) : this(src.map { e -> e.rawValue }.toDoubleArray())

    constructor(src: Collection<Currency>) : this(src.map { e -> e.rawValue }.toDoubleArray())

    companion object {

        @JvmInline
        value class CurrencyIterator(val iterator: DoubleIterator): Iterator<Currency> {

            override fun hasNext(): Boolean {
                return this.iterator.hasNext()
            }

            override fun next(): Currency {
                return Currency(this.iterator.nextDouble())
            }
        }
    }

    val size: Int
        get() = this.rawValues.size

    val indices: IntRange
        get() = this.rawValues.indices

    val lastIndex: Int
        get() = this.rawValues.lastIndex

    operator fun get(index: Int): Currency {
        return Currency(this.rawValues[index])
    }

    operator fun set(index: Int, value: Currency) {
        this.rawValues[index] = value.rawValue
    }

    /**
     * Divides the double sum by the element count, so an empty array gives 0.0 / 0, which is NaN.
     */
    fun mean(): Currency {
        return Currency(this.rawValues.sum() / this.rawValues.size)
    }

    fun sum(): Currency {
        return Currency(this.rawValues.sum())
    }

    fun iterator(): CurrencyIterator {
        return CurrencyIterator(this.rawValues.iterator())
    }

    fun all(predicate: (Currency) -> Boolean): Boolean {
        return this.rawValues.all { e -> predicate(Currency(e)) }
    }

    fun any(): Boolean {
        return this.rawValues.any()
    }

    fun any(predicate: (Currency) -> Boolean): Boolean {
        return this.rawValues.any { e -> predicate(Currency(e)) }
    }

    fun none(): Boolean {
        return this.rawValues.none()
    }

    fun none(predicate: (Currency) -> Boolean): Boolean {
        return this.rawValues.none { e -> predicate(Currency(e)) }
    }

    /**
     * Pairs are produced in array order, so when two elements give the same key, the later one's
     * value is kept.
     */
    fun <K, V> associate(transform: (Currency) -> Pair<K, V>): Map<K, V> {
        return this.rawValues.associate { e -> transform(Currency(e)) }
    }

    fun <K> associateBy(keySelector: (Currency) -> K): Map<K, Currency> {
        return this.associate { e -> keySelector(e) to e }
    }

    fun <K, V> associateBy(keySelector: (Currency) -> K, valueTransform: (Currency) -> V): Map<K, V> {
        return this.associate { e -> keySelector(e) to valueTransform(e) }
    }

    fun <V> associateWith(valueSelector: (Currency) -> V): Map<Currency, V> {
        return this.associate { e -> e to valueSelector(e) }
    }

    fun average(): Currency {
        return this.mean()
    }

    /**
     * Uses the non-null max of DoubleArray, so an empty array throws NoSuchElementException.
     */
    fun max(): Currency {
        return Currency(this.rawValues.max())
    }

    fun min(): Currency {
        return Currency(this.rawValues.min())
    }

    /**
     * Each double is wrapped once, and that same Currency is both tested and added, which keeps
     * array order.
     */
    fun filter(predicate: (Currency) -> Boolean): List<Currency> {
        return buildList {
            for (element in this@CurrencyArray.rawValues) {
                val converted = Currency(element)
                if (predicate(converted)) {
                    add(converted)
                }
            }
        }
    }

    fun <R> map(transform: (Currency) -> R): List<R> {
        return this.rawValues.map { e -> transform(Currency(e)) }
    }
}
