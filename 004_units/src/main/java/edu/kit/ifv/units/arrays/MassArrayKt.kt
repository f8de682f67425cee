/*
 * Copies collections or arrays of masses into a new MassArray.
 */
package edu.kit.ifv.units.arrays

import edu.kit.ifv.units.Mass

inline fun Collection<Mass>.toMassArray(): MassArray {
	return MassArray(this)
}

inline fun Array<Mass>.toMassArray(): MassArray {
	return MassArray(this)
}
