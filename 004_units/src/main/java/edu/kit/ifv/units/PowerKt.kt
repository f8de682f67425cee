/*
 * Lets any Number become a Power, scaled by the watts constant.
 */
@file:JvmName("PowerKt")

package edu.kit.ifv.units

val Number.watts: Power get() = Power(toDouble() * Power.WATTS)
