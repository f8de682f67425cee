/*
 * Adds collection and comparison helpers for SquareDuration that follow the standard library's
 * numeric ones. The aggregates read rawValue directly and wrap the result once at the end. The
 * min, max and coerce functions order values with SquareDuration.compareTo, so they follow
 * Double's total order.
 */
@file:JvmName("SquareDurationKt")

package edu.kit.ifv.units

import kotlin.OverloadResolutionByLambdaReturnType

@OptIn(kotlin.experimental.ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@kotlin.jvm.JvmName("sumOfSquareDuration")
public inline fun <T> Iterable<T>.sumOf(selector: (T) -> SquareDuration): SquareDuration {
    var sum = 0.0
    for (element in this) {
        sum += selector(element).rawValue
    }
    return SquareDuration(sum)
}

public fun Iterable<SquareDuration>.min(): SquareDuration {
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException()
    var minElem = iterator.next()
    // A single element is returned without any comparison; otherwise only a strictly smaller value
    // replaces the current one, so ties keep the first occurrence.
    if (!iterator.hasNext()) return minElem
    var minValue = minElem
    do {
        val e = iterator.next()
        if (minValue > e) {
            minElem = e
            minValue = e
        }
    } while (iterator.hasNext())
    return minElem
}


public fun Iterable<SquareDuration>.max(): SquareDuration {
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException()
    var maxElem = iterator.next()
    if (!iterator.hasNext()) return maxElem
    var maxValue = maxElem
    do {
        val e = iterator.next()
        if (maxValue < e) {
            maxElem = e
            maxValue = e
        }
    } while (iterator.hasNext())
    return maxElem
}


public inline fun Iterable<SquareDuration>.average(): SquareDuration {
    var sum = 0.0
    var count = 0
    for (element in this) {
        sum += element.rawValue
        count += 1
    }
    // An empty iterable gives 0.0 / 0, so the result wraps NaN instead of throwing.
    return SquareDuration(sum / count)
}

public inline fun abs(element: SquareDuration): SquareDuration {
    return SquareDuration(kotlin.math.abs(element.rawValue))
}

public inline fun min(a: SquareDuration, b: SquareDuration): SquareDuration {
    return if (a < b) a else b
}

public inline fun max(a: SquareDuration, b: SquareDuration): SquareDuration {
    return if (a > b) a else b
}

public inline fun SquareDuration.coerceIn(min: SquareDuration, max: SquareDuration): SquareDuration {
    return if (this < min) min else if (this > max) max else this
}

public inline fun SquareDuration.coerceAtLeast(min: SquareDuration): SquareDuration {
    return max(this, min)
}


public inline fun SquareDuration.coerceAtMost(max: SquareDuration): SquareDuration {
    return min(this, max)
}

public val Number.squareSeconds: SquareDuration get() = SquareDuration(toDouble() * SquareDuration.SQUARE_SECONDS)
