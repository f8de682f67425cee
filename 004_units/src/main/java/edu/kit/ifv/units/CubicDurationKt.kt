/*
 * Lets any Number become a CubicDuration, scaled by the cubic-seconds constant.
 */
@file:JvmName("CubicDurationKt")

package edu.kit.ifv.units

val Number.cubicSeconds: CubicDuration get() = CubicDuration(toDouble() * CubicDuration.CUBIC_SECONDS)
