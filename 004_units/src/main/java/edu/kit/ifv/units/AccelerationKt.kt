/*
 * Lets any Number become an Acceleration, scaled by the meter-per-second-squared constant.
 */
@file:JvmName("AccelerationKt")

package edu.kit.ifv.units

val Number.metersPerSecondSquared: Acceleration get() = Acceleration(toDouble() * Acceleration.METER_PER_SECOND_SQUARED)
