/*
 * Builds Temperature values from numbers and supplies the same collection and comparison helpers
 * as the other unit types. Conversion into the raw Long multiplies by the unit's scale and then
 * adds its offset, the inverse of Temperature.toLong.
 */
@file:JvmName("TemperatureKt")

package edu.kit.ifv.units

public inline fun Long.toTemperature(unit: TemperatureUnit): Temperature {
    return Temperature(this * unit.scale + unit.offset)
}

public inline fun Double.toTemperature(unit: TemperatureUnit): Temperature {
    // The product is truncated toward zero before the offset is added; with a scale of 10 and an
    // offset of 5, 2.37 becomes 23.7, then 23, then 28.
    return Temperature((this * unit.scale).toLong() + unit.offset)
}

public inline fun Int.toTemperature(unit: TemperatureUnit): Temperature {
    return Temperature(this * unit.scale + unit.offset)
}

public inline fun Float.toTemperature(unit: TemperatureUnit): Temperature {
    return Temperature((this * unit.scale).toLong() + unit.offset)
}

public fun Iterable<Temperature>.min(): Temperature {
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException()
    var minElem = iterator.next()
    if (!iterator.hasNext()) return minElem
    var minValue = minElem
    do {
        val e = iterator.next()
        // Only a strictly smaller value replaces the current minimum, so ties keep the earliest
        // element.
        if (minValue > e) {
            minElem = e
            minValue = e
        }
    } while (iterator.hasNext())
    return minElem
}


public fun Iterable<Temperature>.max(): Temperature {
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


public inline fun Iterable<Temperature>.average(): Temperature {
    var sum: Long = 0
    var count = 0
    for (element in this) {
        sum += element.rawValue
        count += 1
    }
    // Long division truncates the mean, and an empty iterable divides by a zero count and throws
    // ArithmeticException.
    return Temperature(sum / count)
}

public inline fun abs(element: Temperature): Temperature {
    // Takes the absolute value of the raw count, which is measured from ABSOLUTE_ZERO and not from
    // the offset of any display unit.
    return Temperature(kotlin.math.abs(element.rawValue))
}

public inline fun min(a: Temperature, b: Temperature): Temperature {
    return if (a < b) a else b
}

public inline fun max(a: Temperature, b: Temperature): Temperature {
    return if (a > b) a else b
}

public inline fun Temperature.coerceIn(min: Temperature, max: Temperature): Temperature {
    return if (this < min) min else if (this > max) max else this
}

public inline fun Temperature.coerceAtLeast(min: Temperature): Temperature {
    return max(this, min)
}


public inline fun Temperature.coerceAtMost(max: Temperature): Temperature {
    return min(this, max)
}
