/*
 * Keeps a fixed-size sequence of Distance values as their raw longs in one LongArray, converting
 * with rawValue on the way in and rebuilding a Distance on every read. Constructors, indexed set
 * and the initializer all unwrap, while get, iteration and the predicate and transform helpers
 * wrap each long again before calling out. Sum, mean, min and max work on the raw longs and wrap
 * only the result.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Distance

@JvmInline
public value class DistanceArray(private val rawValues: LongArray) {

    /**
     * Every element starts at the Distance built from raw value 0.
     */
    public constructor(size: Int) : this(LongArray(size))
    public constructor(size: Int, init: (Int) -> Distance) : this(LongArray(size) { init(it).rawValue })
    public constructor(src: Array<Distance>) : this(src.map(Distance::rawValue).toLongArray())
    public constructor(src: Collection<Distance>) : this(src.map(Distance::rawValue).toLongArray())

    public val size: Int get() = rawValues.size
    public val indices: IntRange get() = rawValues.indices
    public val lastIndex: Int get() = rawValues.lastIndex

    public operator fun get(index: Int): Distance = Distance(rawValues[index])

    public operator fun set(index: Int, value: Distance) {
        rawValues[index] = value.rawValue
    }

    public fun mean(): Distance {
        // Integer division truncates, so raw values 3 and 4 give 7 / 2 = 3. An empty array divides
        // by zero and throws ArithmeticException, and a large sum can wrap around silently.
        return Distance(rawValues.sum() / rawValues.size)
    }

    public fun sum(): Distance {
        return Distance(rawValues.sum())
    }

    public operator fun iterator(): DistanceIterator = DistanceIterator(rawValues.iterator())

    public fun all(predicate: (Distance) -> Boolean): Boolean = rawValues.all { predicate(Distance(it)) }

    /**
     * True when the array has at least one element.
     */
    public fun any(): Boolean = rawValues.any()

    public fun any(predicate: (Distance) -> Boolean): Boolean = rawValues.any { predicate(Distance(it)) }

    public fun none(): Boolean = rawValues.none()

    public fun none(predicate: (Distance) -> Boolean): Boolean = rawValues.none { predicate(Distance(it)) }

    public fun <K, V> associate(transform: (Distance) -> Pair<K, V>): Map<K, V> =
        rawValues.associate { transform(Distance(it)) }

    /**
     * Built on associate, so when two elements give the same key the later one wins.
     */
    public fun <K> associateBy(keySelector: (Distance) -> K): Map<K, Distance> =
        associate { keySelector(it) to it }

    public fun <K, V> associateBy(keySelector: (Distance) -> K, valueTransform: (Distance) -> V): Map<K, V> =
        associate { keySelector(it) to valueTransform(it) }

    public fun <V> associateWith(valueSelector: (Distance) -> V): Map<Distance, V> =
        associate { it to valueSelector(it) }

    public fun average(): Distance = mean()

    /**
     * Throws NoSuchElementException on an empty array, as min does.
     */
    public fun max(): Distance = Distance(rawValues.max())

    public fun min(): Distance = Distance(rawValues.min())

    public fun filter(predicate: (Distance) -> Boolean): List<Distance> = buildList {
        for (element in rawValues) {
            val converted = Distance(element)
            if (predicate(converted)) {
                add(converted)
            }
        }
    }

    public fun <R> map(transform: (Distance) -> R): List<R> = rawValues.map { transform(Distance(it)) }

    public companion object {
        /** Wraps the raw long iterator and yields its values as [Distance]. */
        @JvmInline
        public value class DistanceIterator(public val iterator: LongIterator) : Iterator<Distance> {

            override fun hasNext(): Boolean = iterator.hasNext()

            override fun next(): Distance = Distance(iterator.nextLong())
        }
    }
}
