/*
 * Builds Distance values from meters, from kilometers or from any DistanceUnit, by multiplying
 * with that unit's scale.
 */
@file:JvmName("DistanceKt")

package edu.kit.ifv.units

val Number.meters: Distance get() = Distance(toDouble() * Distance.METERS)

val Number.kilometers: Distance get() = Distance(toDouble() * Distance.KILOMETERS)

/**
 * Truncates toward zero to whole micrometers.
 */
infix fun Double.toDistance(unit: DistanceUnit): Distance = Distance(this * unit.scale)
