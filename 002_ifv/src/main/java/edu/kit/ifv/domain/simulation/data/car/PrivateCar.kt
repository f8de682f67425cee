/*
 * Sealed base for private cars: it stores the raw id, wraps it in a new CarId on each read, and
 * joins its household's cars when constructed.
 */
package edu.kit.ifv.domain.simulation.data.car

import edu.kit.ifv.domain.shared.car.CarBinaryRecord
import edu.kit.ifv.domain.shared.car.CarId
import edu.kit.ifv.domain.simulation.data.household.MutableHousehold
import edu.kit.ifv.domain.simulation.data.person.Person

sealed class PrivateCar(private val idValue: Long, override val owner: MutableHousehold) : IPrivateCar {
    init {
        registerCarOwner()
    }

    override val id: CarId
        get() = CarId(idValue)
    abstract override val mainUser: Person?




    private fun registerCarOwner() {
        // Runs before any subclass fields are set.
        owner.cars += this
    }
}
