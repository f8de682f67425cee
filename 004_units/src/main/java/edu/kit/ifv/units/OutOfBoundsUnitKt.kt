/*
 * Absolute value of the raw number, keeping the unit unchanged.
 */
@file:JvmName("OutOfBoundsUnitKt")

package edu.kit.ifv.units

fun abs(element: OutOfBoundsUnit): OutOfBoundsUnit {
    return OutOfBoundsUnit(kotlin.math.abs(element.rawValue), element.unit)
}
