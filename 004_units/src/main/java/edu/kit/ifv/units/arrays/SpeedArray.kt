/*
 * Stores speeds in an unboxed DoubleArray, wrapping each raw double in Speed only when it is read,
 * iterated or handed to a lambda, and unwrapping on write. The query and collection helpers
 * delegate to the matching DoubleArray functions. The three associate variants build on associate,
 * and average returns mean.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Speed

@JvmInline
value class SpeedArray(private val rawValues: DoubleArray) {
  constructor(size: Int) : this(DoubleArray(size))
  /**
   * init is called once per index, in index order, and only its rawValue is stored.
   */
  constructor(size: Int, init: (index: Int) -> Speed) : this(DoubleArray(size) { init(it).rawValue })
  constructor(src: Array<Speed>) : this(src.map { it.rawValue }.toDoubleArray())
  constructor(src: Collection<Speed>) : this(src.map { it.rawValue }.toDoubleArray())

  val size: Int
    get() = rawValues.size

  val indices: IntRange
    get() = rawValues.indices

  val lastIndex: Int
    get() = rawValues.lastIndex

  operator fun get(index: Int): Speed {
    return Speed(rawValues[index])
  }

  operator fun set(index: Int, value: Speed) {
    rawValues[index] = value.rawValue
  }

  fun mean(): Speed {
    // For an empty array this is 0.0 / 0, which gives NaN wrapped in Speed instead of throwing.
    return Speed(rawValues.sum() / rawValues.size)
  }

  fun sum(): Speed {
    return Speed(rawValues.sum())
  }

  operator fun iterator(): SpeedIterator {
    return SpeedIterator(rawValues.iterator())
  }

  fun all(predicate: (Speed) -> Boolean): Boolean {
    return rawValues.all { predicate(Speed(it)) }
  }

  fun any(): Boolean {
    return rawValues.any()
  }

  fun any(predicate: (Speed) -> Boolean): Boolean {
    return rawValues.any { predicate(Speed(it)) }
  }

  fun none(): Boolean {
    return rawValues.none()
  }

  fun none(predicate: (Speed) -> Boolean): Boolean {
    return rawValues.none { predicate(Speed(it)) }
  }

  /**
   * If two elements yield the same key, the later element's pair replaces the earlier one.
   */
  fun <K, V> associate(transform: (Speed) -> Pair<K, V>): Map<K, V> {
    return rawValues.associate { transform(Speed(it)) }
  }

  fun <K> associateBy(keySelector: (Speed) -> K): Map<K, Speed> {
    return associate { keySelector(it) to it }
  }

  fun <K, V> associateBy(keySelector: (Speed) -> K, valueTransform: (Speed) -> V): Map<K, V> {
    return associate { keySelector(it) to valueTransform(it) }
  }

  fun <V> associateWith(valueSelector: (Speed) -> V): Map<Speed, V> {
    return associate { it to valueSelector(it) }
  }

  fun average(): Speed {
    return mean()
  }

  fun max(): Speed {
    // max and min throw NoSuchElementException on an empty array, following DoubleArray.max and
    // DoubleArray.min.
    return Speed(rawValues.max())
  }

  fun min(): Speed {
    return Speed(rawValues.min())
  }

  fun filter(predicate: (Speed) -> Boolean): List<Speed> {
    return buildList {
      for (element in rawValues) {
        val converted = Speed(element)
        if (predicate(converted)) {
          add(converted)
        }
      }
    }
  }

  fun <R> map(transform: (Speed) -> R): List<R> {
    return rawValues.map { transform(Speed(it)) }
  }

  companion object {
    @JvmInline
    value class SpeedIterator(val iterator: DoubleIterator) : Iterator<Speed> {
      override fun next(): Speed {
        return Speed(iterator.nextDouble())
      }

      override fun hasNext(): Boolean {
        return iterator.hasNext()
      }
    }
  }
}
