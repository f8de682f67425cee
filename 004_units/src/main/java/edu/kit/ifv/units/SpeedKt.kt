/*
 * Builds Speed from meters per second or from any SpeedUnit's scale.
 */
@file:JvmName("SpeedKt")

package edu.kit.ifv.units

val Number.metersPerSecond: Speed get() = Speed(toDouble() * Speed.METER_PER_SECOND)

fun Double.toSpeed(unit: SpeedUnit): Speed = Speed(this * unit.scale)
