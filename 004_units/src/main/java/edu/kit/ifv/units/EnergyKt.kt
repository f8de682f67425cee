/*
 * Builds Energy from joules or from any EnergyUnit's scale factor.
 */
@file:JvmName("EnergyKt")

package edu.kit.ifv.units

val Number.joule: Energy get() = Energy(toDouble() * Energy.JOULE)

fun Double.toEnergy(unit: EnergyUnit): Energy = Energy(this * unit.scale)
