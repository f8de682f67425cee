package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Radians

/** Create a [RadiansArray] holding the elements of this collection. */
fun Collection<Radians>.toRadiansArray(): RadiansArray = RadiansArray(this)

/** Create a [RadiansArray] holding the elements of this array. */
fun Array<Radians>.toRadiansArray(): RadiansArray = RadiansArray(this)
