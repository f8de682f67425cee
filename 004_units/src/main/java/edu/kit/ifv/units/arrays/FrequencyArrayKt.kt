/*
 * Extension functions that copy a Collection or Array of Frequency into a FrequencyArray.
 */
@file:JvmName("FrequencyArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Frequency

fun Collection<Frequency>.toFrequencyArray(): FrequencyArray {
    return FrequencyArray(this)
}

fun Array<Frequency>.toFrequencyArray(): FrequencyArray {
    return FrequencyArray(this)
}
