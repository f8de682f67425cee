/*
 * A household identified by a HouseholdId, together with the private cars it holds.
 */
package edu.kit.ifv.domain.simulation.data.household

import edu.kit.ifv.domain.simulation.data.car.IPrivateCar
import edu.kit.ifv.utils.Identifiable

interface IHousehold : Identifiable<HouseholdId> {
    val cars: Collection<IPrivateCar>
}
