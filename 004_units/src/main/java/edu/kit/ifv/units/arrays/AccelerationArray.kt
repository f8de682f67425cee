package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Acceleration

/**
 * Elements are stored as raw doubles. Each read wraps its value in a new Acceleration, and each
 * write stores only the unwrapped value.
 */
@JvmInline
@Suppress("Unused")
value class AccelerationArray private constructor(private val rawValues: DoubleArray) {
    /**
     * Creates a new array of the specified [size].
     *
     * Array elements are filled with an initial value of 0.0.
     *
     * @param size the array size.
     */
    constructor(size: Int) : this(DoubleArray(size))

    /**
     * Creates a new array with the specified [size], where each element is calculated by calling the specified
     * [init] function.
     *
     * The function [init] is called for each array element sequentially starting from the first one.
     * It should return the value for an array element given its index.
     *
     * @param size the array size.
     * @param init a function that takes the array element index and returns its initial value.
     */
    constructor(size: Int, init: (index: Int) -> Acceleration) : this(DoubleArray(size) { init(it).rawValue })

    /**
     * The values are copied, so later changes to src do not reach this array.
     */
    constructor(src: Array<Acceleration>) : this(src.map { it.rawValue }.toDoubleArray())

    constructor(src: Collection<Acceleration>) : this(src.map { it.rawValue }.toDoubleArray())

    /**
     * Returns the number of elements in the array.
     */
    val size: Int get() = rawValues.size

    /**
     * Gets and sets a value at a specific [index] in the array.
     * @param index the index of the element.
     *
     * @return the value at the specified index in the array.
     */
    operator fun get(index: Int): Acceleration = Acceleration(rawValues[index])
    /**
     * This writes into the backing array. Iterators taken earlier read from the same storage.
     */
    operator fun set(index: Int, value: Acceleration) {
        rawValues[index] = value.rawValue
    }

    /**
     * Returns the indices of this array
     */
    val indices: IntRange get() = rawValues.indices

    /**
     * Returns last valid index
     */
    val lastIndex: Int get() = rawValues.lastIndex

    /**
     * Returns the arithmetic mean of values.
     */
    fun mean(): Acceleration = Acceleration(rawValues.sum() / rawValues.size)

    /**
     * Returns the sum of all values.
     */
    fun sum(): Acceleration = Acceleration(rawValues.sum())

    /**
     * Returns an iterator over the elements of this object.
     */
    operator fun iterator(): AccelerationIterator = AccelerationIterator(rawValues.iterator())

    /**
     * Returns `true` if all elements match the given [predicate].
     *
     * __Note:__ The predicate is invoked lazily for its elements until the return value can be determined.
     */
    fun all(predicate: (Acceleration) -> Boolean): Boolean {
        // Checking stops at the first element that fails the predicate. An empty array returns
        // true.
        rawValues.forEach { if (!predicate(Acceleration(it))) return false }
        return true
    }

    /**
     * Returns `true` if array is not empty.
     */
    fun any(): Boolean = !rawValues.isEmpty()

    /**
     * Returns `true` if at least one element matches the given [predicate].
     */
    fun any(predicate: (Acceleration) -> Boolean): Boolean = rawValues.any { predicate(Acceleration(it)) }

    /**
     * Returns `false` if array is not empty.
     */
    fun none(): Boolean = rawValues.none()

    /**
     * Returns `true` if no elements match the given [predicate].
     */
    fun none(predicate: (Acceleration) -> Boolean): Boolean {
        // Checking stops at the first element that matches the predicate. An empty array returns
        // true.
        rawValues.forEach {
            if (predicate(Acceleration(it))) {
                return false
            }
        }
        return true
    }

    /**
     * When keys repeat, the later element's pair replaces the earlier one. For example, keys from
     * elements 0 and 3 that are equal leave only element 3's value.
     */
    fun <K, V> associate(transform: (Acceleration) -> Pair<K, V>): Map<K, V> {
        return rawValues.associate { transform(Acceleration(it)) }
    }

    fun <K> associateBy(keySelector: (Acceleration) -> K): Map<K, Acceleration> {
        return associate { keySelector(it) to it }
    }

    fun <K, V> associateBy(
        keySelector: (Acceleration) -> K,
        valueTransform: (Acceleration) -> V
    ): Map<K, V> {
        return associate { keySelector(it) to valueTransform(it) }
    }

    /**
     * Equal accelerations form a single key, so the result can be smaller than size.
     */
    fun <V> associateWith(valueSelector: (Acceleration) -> V): Map<Acceleration, V> {
        return associate { it to valueSelector(it) }
    }

    /**
     * Returns an average value of elements in the array.
     */
    fun average(): Acceleration = mean()

    /**
     * Returns the largest element. Throws [NoSuchElementException] if there are no elements.
     */
    fun max(): Acceleration = Acceleration(rawValues.max())

    /**
     * Returns the smallest element. Throws [NoSuchElementException] if there are no elements.
     */
    fun min(): Acceleration = Acceleration(rawValues.min())

    /**
     * Returns a list containing only elements matching the given [predicate].
     * @param [predicate] function that takes an element and returns the result of predicate evaluation on the element.
     */
    fun filter(predicate: (Acceleration) -> Boolean): List<Acceleration> {
        // The result keeps array order and holds copies, so changing the list leaves the array
        // unchanged.
        return buildList {
            rawValues.forEach {
                val accelerationValue = Acceleration(it)
                if (predicate(accelerationValue)) {
                    add(accelerationValue)
                }
            }
        }
    }

    /**
     * Returns a list containing the results of applying the given [transform] function
     * to each element in the original collection.
     */
    fun <R> map(transform: (Acceleration) -> R): List<R> {
        return rawValues.map { transform(Acceleration(it)) }
    }

    companion object {
        /**
         * This reads from the live backing array without copying it.
         */
        @JvmInline
        value class AccelerationIterator(val iterator: DoubleIterator) : Iterator<Acceleration> {
            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): Acceleration {
                return Acceleration(iterator.nextDouble())
            }
        }
    }
}
