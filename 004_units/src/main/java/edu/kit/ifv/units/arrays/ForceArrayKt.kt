/*
 * Converts Force collections and arrays to ForceArray by copying their values.
 */
@file:JvmName("ForceArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Force

fun Collection<Force>.toForceArray(): ForceArray = ForceArray(this)
fun Array<Force>.toForceArray(): ForceArray = ForceArray(this)
