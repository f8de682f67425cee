/*
 * Copies collections or arrays of Speed into a new SpeedArray through its constructors.
 */
@file:JvmName("SpeedArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Speed

fun Collection<Speed>.toSpeedArray(): SpeedArray {
  return SpeedArray(this)
}

fun Array<Speed>.toSpeedArray(): SpeedArray {
  return SpeedArray(this)
}
