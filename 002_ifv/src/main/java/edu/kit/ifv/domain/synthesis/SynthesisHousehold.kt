package edu.kit.ifv.domain.synthesis

import edu.kit.ifv.domain.shared.car.Car

/**
 * A synthetic household with its cars and attributes.
 */
data class SynthesisHousehold<A, C : Car>(val id: Long, val cars: List<C>, val attributes: A)
