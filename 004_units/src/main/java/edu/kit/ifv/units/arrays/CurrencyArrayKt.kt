/*
 * Extension functions that turn a Collection or Array of Currency into a CurrencyArray through its
 * constructors.
 */
@file:JvmName("CurrencyArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Currency

fun Collection<Currency>.toCurrencyArray(): CurrencyArray {
    return CurrencyArray(this)
}

fun Array<Currency>.toCurrencyArray(): CurrencyArray {
    return CurrencyArray(this)
}
