/*
 * Enumerates currency units, each holding its scale in euros taken from Currency.
 */
package edu.kit.ifv.units

enum class CurrencyUnit(
    val scale: Double // In euros
) {
    EUROS(Currency.EUROS),

}
