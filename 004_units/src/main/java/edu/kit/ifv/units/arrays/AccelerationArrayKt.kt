/*
 * Extensions copy a collection or array of Acceleration values into a new AccelerationArray.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Acceleration

fun Collection<Acceleration>.toAccelerationArray() = AccelerationArray(this)
fun Array<Acceleration>.toAccelerationArray() = AccelerationArray(this)
