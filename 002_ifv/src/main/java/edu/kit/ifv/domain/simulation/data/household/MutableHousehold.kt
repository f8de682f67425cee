package edu.kit.ifv.domain.simulation.data.household

import edu.kit.ifv.domain.simulation.data.car.IPrivateCar

/**
 * A household whose cars join it as they are made.
 */
class MutableHousehold(id: Long) : IHousehold {
    override val id = HouseholdId(id)
    override val cars: MutableList<IPrivateCar> = mutableListOf()
}
