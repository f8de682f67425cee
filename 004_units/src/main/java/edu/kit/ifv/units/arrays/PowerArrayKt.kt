/*
 * Converts Power collections and arrays into a PowerArray by copying their raw values.
 */
@file:JvmName("PowerArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Power

fun Collection<Power>.toPowerArray(): PowerArray {
    return PowerArray(this)
}

fun Array<Power>.toPowerArray(): PowerArray {
    return PowerArray(this)
}
