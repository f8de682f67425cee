/*
 * Lets any Number become a Volume, scaled by the cubic-meter constant.
 */
@file:JvmName("VolumeKt")

package edu.kit.ifv.units

val Number.cubicMeters: Volume get() = Volume(toDouble() * Volume.CUBIC_METER)
