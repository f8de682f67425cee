/*
 * Builds Currency from euros or from any CurrencyUnit's scale.
 */
@file:JvmName("CurrencyKt")

package edu.kit.ifv.units

val Number.euros: Currency get() = Currency(toDouble() * Currency.EUROS)

fun Double.toCurrency(unit: CurrencyUnit): Currency = Currency(this * unit.scale)
