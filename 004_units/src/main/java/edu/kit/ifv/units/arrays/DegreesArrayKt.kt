/*
 * Adds conversions from Degrees collections and arrays into DegreesArray.
 */
@file:JvmName("DegreesArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Degrees

fun Collection<Degrees>.toDegreesArray() = DegreesArray(this)

fun Array<Degrees>.toDegreesArray() = DegreesArray(this)
