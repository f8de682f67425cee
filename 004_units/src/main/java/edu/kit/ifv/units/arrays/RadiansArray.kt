package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Radians

/** An array of [Radians]. */
@JvmInline
value class RadiansArray(private val rawValues: DoubleArray) {

    /**
     * Create a [RadiansArray] filled with zeros.
     *
     * @param size init [RadiansArray] to size of [size]
     */
    constructor(size: Int) : this(DoubleArray(size))

    /** Create a [RadiansArray] of [size] elements, each produced by [init] from its index. */
    constructor(size: Int, init: (Int) -> Radians) : this(DoubleArray(size) { init(it).rawValue })

    /** Create a [RadiansArray] holding the elements of [src]. */
    constructor(src: Array<Radians>) : this(src.map { it.rawValue }.toDoubleArray())

    /** Create a [RadiansArray] holding the elements of [src]. */
    constructor(src: Collection<Radians>) : this(src.map(Radians::rawValue).toDoubleArray())

    /** Return the [Radians] element at [index]. */
    operator fun get(index: Int): Radians = Radians(rawValues[index])

    /** Set the [Radians] element at [index] to [value]. */
    operator fun set(index: Int, value: Radians) {
        // The primary constructor keeps the given DoubleArray without copying, so this write is
        // also seen by whoever holds that array.
        rawValues[index] = value.rawValue
    }

    /** @see [Collection.size] */
    val size: Int
        get() = rawValues.size

    /** @see [Collection.indices] */
    val indices: IntRange
        get() = rawValues.indices

    /** @see [Collection.lastIndex] */
    val lastIndex: Int
        get() = rawValues.lastIndex

    /** Arithmetic mean of all elements. */
    fun mean(): Radians {
        val sum = rawValues.sum()
        // On an empty array this divides 0.0 by 0 and yields NaN rather than throwing, unlike max
        // and min.
        return Radians(sum / rawValues.size)
    }

    /** Same as [mean]. */
    fun average(): Radians = mean()

    /** Sum of all elements. */
    fun sum(): Radians = Radians(rawValues.sum())

    /** Largest element; throws if the array is empty. */
    fun max(): Radians = Radians(rawValues.max())

    /** Smallest element; throws if the array is empty. */
    fun min(): Radians = Radians(rawValues.min())

    /** @see [List.filter] */
    fun filter(predicate: (Radians) -> Boolean): List<Radians> = buildList {
        for (element in rawValues) {
            // Wrap once so the predicate and the result list receive the same value.
            val converted = Radians(element)
            if (predicate(converted)) {
                add(converted)
            }
        }
    }

    /** Return a new [List] containing the result of applying [transform] to each element in the [Radians] array. */
    fun <R> map(transform: (Radians) -> R): List<R> {
        return rawValues.map { transform(Radians(it)) }
    }

    /** @see [Collection.iterator] */
    operator fun iterator(): RadiansIterator = RadiansIterator(rawValues.iterator())

    /** @see [Collection.all] */
    fun all(predicate: (Radians) -> Boolean): Boolean {
        // An empty array returns true, since no element fails the predicate.
        return rawValues.all { value -> predicate(Radians(value)) }
    }

    /** @see [Collection.any] */
    fun any(): Boolean = rawValues.any()

    /** @see [Collection.any] */
    fun any(predicate: (Radians) -> Boolean): Boolean {
        // An empty array returns false without calling the predicate.
        return rawValues.any { value -> predicate(Radians(value)) }
    }

    /** @see [Collection.none] */
    fun none(): Boolean = rawValues.none()

    /** @see [Collection.none] */
    fun none(predicate: (Radians) -> Boolean): Boolean {
        // An empty array returns true without calling the predicate.
        return rawValues.none { value -> predicate(Radians(value)) }
    }

    /** @see [List.associate] */
    fun <K, V> associate(transform: (Radians) -> Pair<K, V>): Map<K, V> {
        // When two elements produce the same key, the pair from the later element replaces the
        // earlier one.
        return rawValues.associate { value -> transform(Radians(value)) }
    }

    /** @see [List.associateBy] */
    fun <K> associateBy(keySelector: (Radians) -> K): Map<K, Radians> = associate { keySelector(it) to it }

    /** @see [List.associateBy] */
    fun <K, V> associateBy(keySelector: (Radians) -> K, valueTransform: (Radians) -> V): Map<K, V> {
        // Equal keys collapse to one entry holding the value from the last matching element.
        return associate { keySelector(it) to valueTransform(it) }
    }

    /** @see [List.associateWith] */
    fun <V> associateWith(valueSelector: (Radians) -> V): Map<Radians, V> = associate { it to valueSelector(it) }

    companion object {
        /** Value-type inline iterator over [Radians]. */
        @JvmInline
        value class RadiansIterator(val iterator: DoubleIterator) : Iterator<Radians> {
            override fun hasNext(): Boolean = iterator.hasNext()
            /**
             * Throws NoSuchElementException when called after hasNext returns false.
             */
            override fun next(): Radians = Radians(iterator.nextDouble())
        }
    }
}
