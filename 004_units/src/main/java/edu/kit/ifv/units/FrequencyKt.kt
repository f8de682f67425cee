/*
 * Gives Frequency collection helpers (sum, min, max, average), absolute value, min, max, clamping,
 * and the Number.hertz builder.
 */
package edu.kit.ifv.units

//<editor-fold desc="Collection operations">
@OverloadResolutionByLambdaReturnType
@kotlin.jvm.JvmName("sumOfFrequency")
inline fun <T> Iterable<T>.sumOf(selector: (T) -> Frequency): Frequency {
    // An empty iterable sums to a zero frequency.
    var sum = 0.0
    for (element in this) {
        sum += selector(element).rawValue
    }
    return Frequency(sum)
}

fun Iterable<Frequency>.min(): Frequency {
    val iterator = iterator()
    // Empty input throws, like the standard min.
    if (!iterator.hasNext()) throw NoSuchElementException()
    var min = iterator.next()
    while (iterator.hasNext()) {
        val e = iterator.next()
        // Ordering comes from compareTo, which is Double.compareTo, so NaN ranks above every
        // value.
        min = minOf(min, e)
    }
    return min
}

fun Iterable<Frequency>.max(): Frequency {
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException()
    var max = iterator.next()
    while (iterator.hasNext()) {
        val e = iterator.next()
        max = maxOf(max, e)
    }
    return max
}

fun Iterable<Frequency>.average(): Frequency {
    var sum = 0.0
    var count = 0
    for (element in this) {
        sum += element.rawValue
        count++
    }
    // Empty input gives 0.0 / 0 = NaN rather than throwing, unlike min and max.
    return Frequency(sum / count)
}
//</editor-fold>

//<editor-fold desc="Comparison operations">
fun abs(element: Frequency): Frequency = Frequency(kotlin.math.abs(element.rawValue))

fun min(a: Frequency, b: Frequency): Frequency = if (a < b) a else b

fun max(a: Frequency, b: Frequency): Frequency = if (a > b) a else b

fun Frequency.coerceIn(min: Frequency, max: Frequency): Frequency = when {
    this < min -> min
    this > max -> max
    else -> this
}

fun Frequency.coerceAtLeast(min: Frequency): Frequency = max(this, min)

fun Frequency.coerceAtMost(max: Frequency): Frequency = min(this, max)
//</editor-fold>

val Number.hertz: Frequency get() = Frequency(toDouble() * Frequency.HERTZ)
