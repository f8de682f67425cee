package edu.kit.ifv.units

fun Number.share(): UnitIntervalValue {
    val temp = toDouble()
    // Throws IllegalArgumentException outside 0 to 1, and for NaN.
    require(temp in 0.0..1.0)
    return UnitIntervalValue(temp)
}

/**
 * Throws NumberFormatException if the text is not a number.
 */
fun String.share(): UnitIntervalValue = toDouble().share()
