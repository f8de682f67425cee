/*
 * Builds checked UnitIntervalValue instances from numbers or numeric strings within the inclusive
 * range 0..1.
 */
package edu.kit.ifv.units

fun Number.share(): UnitIntervalValue {
    val value = toDouble()
    require(value in 0.0..1.0)
    return UnitIntervalValue(value)
}

fun String.share(): UnitIntervalValue = toDouble().share()
