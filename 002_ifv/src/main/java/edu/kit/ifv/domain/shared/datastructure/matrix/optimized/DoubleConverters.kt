/*
 * Fun interfaces that turn a raw matrix double into a Duration, Distance or Currency, so each
 * converter can be written as a lambda.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix.optimized

import edu.kit.ifv.units.Currency
import edu.kit.ifv.units.Distance
import kotlin.time.Duration

fun interface DoubleToDuration {
    fun convert(value: Double): Duration
}

fun interface DoubleToDistance {
    fun convert(value: Double): Distance
}

fun interface DoubleToCurrency {
    fun convert(value: Double): Currency
}
