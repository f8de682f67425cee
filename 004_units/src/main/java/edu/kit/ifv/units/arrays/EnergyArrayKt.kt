/*
 * Converts collections and arrays of Energy to an EnergyArray through its copying constructors.
 */
@file:JvmName("EnergyArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Energy

fun Collection<Energy>.toEnergyArray(): EnergyArray {
    return EnergyArray(this)
}

fun Array<Energy>.toEnergyArray(): EnergyArray {
    return EnergyArray(this)
}
