@file:JvmName("MassKt")

package edu.kit.ifv.units

/**
 * Truncates toward zero to whole micrograms.
 */
val Number.kilograms: Mass get() = Mass((toDouble() * Mass.KILOGRAM).toLong())
