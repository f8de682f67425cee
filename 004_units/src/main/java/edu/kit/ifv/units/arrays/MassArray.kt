/*
 * Holds masses as raw long values in one primitive array and wraps each in Mass only when it is
 * read through get, MassIterator or a helper's lambda. The public constructors fill the array from
 * a size, an initializer, an array or a collection, and set stores only the raw value. Most
 * helpers loop over the raw array or the iterator.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Mass
import kotlin.collections.LongIterator

@JvmInline
value class MassArray private constructor(private val rawValues: LongArray) {

	/**
	 * Every element starts with raw value 0.
	 */
	constructor(size: Int) : this(LongArray(size))

	constructor(size: Int, init: (Int) -> Mass) : this(LongArray(size) { init(it).rawValue })

	constructor(src: Array<Mass>) : this(src.map { it.rawValue }.toLongArray())

	constructor(src: Collection<Mass>) : this(src.map { it.rawValue }.toLongArray())

	val size: Int
		get() = this.rawValues.size

	val indices: IntRange
		get() = this.rawValues.indices

	val lastIndex: Int
		get() = this.rawValues.lastIndex

	operator fun get(index: Int): Mass {
		return Mass(this.rawValues[index])
	}

	operator fun set(index: Int, value: Mass) {
		this.rawValues[index] = value.rawValue
	}

	fun mean(): Mass {
		var accumulator = 0L
		for (value in this.rawValues) accumulator += value
		// Integer division truncates, so raw values 3 and 4 sum to 7 and give 3; an empty array
		// divides by zero and throws.
		return Mass(accumulator / this.rawValues.size)
	}

	fun sum(): Mass {
		var accumulator = 0L
		// Long addition wraps on overflow without an error.
		for (value in this.rawValues) accumulator += value
		return Mass(accumulator)
	}

	operator fun iterator(): MassIterator {
		return MassIterator(this.rawValues.iterator())
	}

	fun all(predicate: (Mass) -> Boolean): Boolean {
		for (element in this) if (!predicate(element)) return false
		return true
	}

	fun any(): Boolean {
		return this.rawValues.isNotEmpty()
	}

	fun any(predicate: (Mass) -> Boolean): Boolean {
		for (element in this) if (predicate(element)) return true
		return false
	}

	fun none(): Boolean {
		return this.rawValues.isEmpty()
	}

	fun none(predicate: (Mass) -> Boolean): Boolean {
		for (element in this) if (predicate(element)) return false
		return true
	}

	fun <K, V> associate(transform: (Mass) -> Pair<K, V>): Map<K, V> {
		// When two elements give the same key, the later element's pair replaces the earlier one.
		return this.rawValues.associate { transform(Mass(it)) }
	}

	fun <K> associateBy(keySelector: (Mass) -> K): Map<K, Mass> {
		return this.associate { keySelector(it) to it }
	}

	fun <K, V> associateBy(keySelector: (Mass) -> K, valueTransform: (Mass) -> V): Map<K, V> {
		return this.associate { keySelector(it) to valueTransform(it) }
	}

	fun <V> associateWith(valueSelector: (Mass) -> V): Map<Mass, V> {
		return this.associate { it to valueSelector(it) }
	}

	fun average(): Mass {
		return this.mean()
	}

	fun max(): Mass {
		// Throws NoSuchElementException when the array is empty, and min does the same.
		return Mass(this.rawValues.max())
	}

	fun min(): Mass {
		return Mass(this.rawValues.min())
	}

	fun filter(predicate: (Mass) -> Boolean): List<Mass> {
		return buildList {
			for (element in this@MassArray.rawValues) {
				val converted = Mass(element)
				if (predicate(converted)) add(converted)
			}
		}
	}

	fun <R> map(transform: (Mass) -> R): List<R> {
		// Capacity is preset to size because exactly one result is added per element.
		val destination = ArrayList<R>(this.size)
		for (item in this) destination += transform(item)
		return destination
	}

	companion object {

		@JvmInline
		value class MassIterator(val iterator: LongIterator) : Iterator<Mass> {

			override fun hasNext(): Boolean {
				return this.iterator.hasNext()
			}

			override fun next(): Mass {
				return Mass(this.iterator.nextLong())
			}
		}
	}
}
