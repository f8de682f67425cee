/*
 * Car built in one step: the PrivateCar constructor first adds it to the owner's cars, then init
 * runs scope, which must set segment, engine and seats.
 */
package edu.kit.ifv.domain.simulation.data.car

import edu.kit.ifv.domain.shared.car.CarSegment
import edu.kit.ifv.domain.shared.car.engine.CarEngine
import edu.kit.ifv.domain.simulation.data.household.MutableHousehold
import edu.kit.ifv.domain.simulation.data.person.Person
import kotlin.properties.Delegates

class MutablePrivateCar(id: Long, owner: MutableHousehold, scope : MutablePrivateCar.() -> Unit = {}) : PrivateCar(id, owner) {
    override var mainUser: Person? = null
    override lateinit var segment: CarSegment
    override lateinit var engine: CarEngine
    // Reading seats before it is set throws IllegalStateException.
    override var seats: Int by Delegates.notNull()
    init {
        scope()
    }


}
