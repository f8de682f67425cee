/*
 * Stores forces as raw double values in one primitive array and wraps each element in a Force only
 * when it is read, iterated or passed to a lambda. Every constructor and the setter unwrap through
 * rawValue, so the backing array never holds Force objects. Statistics, predicates, map, filter
 * and associate calls run over the DoubleArray and rewrap each value.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Force

@JvmInline
value class ForceArray(private val rawValues: DoubleArray) {
  /**
   * Copies the raw values in iteration order into a new array.
   */
  constructor(src: Collection<Force>) : this(src.map { it.rawValue }.toDoubleArray())
  constructor(src: Array<Force>) : this(src.map { it.rawValue }.toDoubleArray())
  /**
   * All elements start at a raw value of 0.0.
   */
  constructor(size: Int) : this(DoubleArray(size))
  constructor(size: Int, init: (Int) -> Force) : this(DoubleArray(size) { init(it).rawValue })

  companion object {
    @JvmInline
    value class ForceIterator(val iterator: DoubleIterator) : Iterator<Force> {
      override fun hasNext(): Boolean = iterator.hasNext()
      override fun next(): Force = Force(iterator.nextDouble())
    }
  }

  val size: Int get() = rawValues.size
  val indices: IntRange get() = rawValues.indices
  val lastIndex: Int get() = rawValues.lastIndex

  operator fun get(index: Int): Force = Force(rawValues[index])
  /**
   * This changes the backing array in place, so every copy of this value sees the change.
   */
  operator fun set(index: Int, value: Force) { rawValues[index] = value.rawValue }

  // Statistics
  fun average(): Force = mean()
  /**
   * Throws on an empty array, as min does.
   */
  fun max(): Force = Force(rawValues.max())
  fun min(): Force = Force(rawValues.min())
  /**
   * An empty array gives 0.0 / 0, which is NaN rather than an exception; raw values 2, 4 and 9
   * give 15 / 3 = 5.
   */
  fun mean(): Force = Force(rawValues.sum() / rawValues.size)
  fun sum(): Force = Force(rawValues.sum())

  // Functional operations
  fun filter(predicate: (Force) -> Boolean): List<Force> {
    return buildList {
      rawValues.forEach { 
        val force = Force(it)
        if (predicate(force)) {
          add(force)
        }
      }
    }
  }

  fun <R> map(transform: (Force) -> R): List<R> {
    val result = mutableListOf<R>()
    rawValues.forEach { result.add(transform(Force(it))) }
    return result
  }

  operator fun iterator(): ForceIterator = ForceIterator(rawValues.iterator())

  fun all(predicate: (Force) -> Boolean): Boolean = rawValues.all { predicate(Force(it)) }
  fun any(): Boolean = rawValues.any()
  fun any(predicate: (Force) -> Boolean): Boolean = rawValues.any { predicate(Force(it)) }
  fun none(): Boolean = rawValues.none()
  fun none(predicate: (Force) -> Boolean): Boolean = rawValues.none { predicate(Force(it)) }

  fun <K, V> associate(transform: (Force) -> Pair<K, V>): Map<K, V> {
    // When two elements produce equal keys, the later pair replaces the earlier one.
    return rawValues.associate { transform(Force(it)) }
  }

  fun <K> associateBy(keySelector: (Force) -> K): Map<K, Force> {
    return associate { force -> keySelector(force) to force }
  }

  fun <K, V> associateBy(keySelector: (Force) -> K, valueTransform: (Force) -> V): Map<K, V> {
    return associate { force -> keySelector(force) to valueTransform(force) }
  }

  fun <V> associateWith(valueSelector: (Force) -> V): Map<Force, V> {
    return associate { force -> force to valueSelector(force) }
  }
}
