/*
 * Extensions copying a Distance collection or array into a new DistanceArray.
 */
@file:JvmName("DistanceArrayKt")

package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Distance

public fun Collection<Distance>.toDistanceArray(): DistanceArray = DistanceArray(this)

public fun Array<Distance>.toDistanceArray(): DistanceArray = DistanceArray(this)
