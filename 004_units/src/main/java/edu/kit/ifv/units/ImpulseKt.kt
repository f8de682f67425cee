/*
 * Lets any Number become an Impulse, scaled by the newton-seconds constant.
 */
@file:JvmName("ImpulseKt")

package edu.kit.ifv.units

val Number.newtonSeconds: Impulse get() = Impulse(toDouble() * Impulse.NEWTON_SECONDS)
