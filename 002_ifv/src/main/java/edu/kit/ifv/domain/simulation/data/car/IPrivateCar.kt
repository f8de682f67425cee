/*
 * Describes a household-owned car that can flatten itself into a CarBinaryRecord, storing ids and
 * codes instead of object references.
 */
package edu.kit.ifv.domain.simulation.data.car

import edu.kit.ifv.domain.shared.car.Car
import edu.kit.ifv.domain.shared.car.CarBinaryRecord
import edu.kit.ifv.domain.simulation.data.household.IHousehold
import edu.kit.ifv.domain.simulation.data.person.IPerson
import edu.kit.ifv.utils.binary.Simplifiable

interface IPrivateCar : Car, Simplifiable<CarBinaryRecord> {
    val owner: IHousehold
    /**
     * When this is null, simplify writes Long.MIN_VALUE as the main user id in the record.
     */
    val mainUser: IPerson?

    override fun simplify(): CarBinaryRecord = CarBinaryRecord(
        id = id.value,
        owner = owner.id.value,
        seats = seats,
        mainUser = mainUser?.id?.value ?: Long.MIN_VALUE,
        carSegment = segment.code,
        engineType = engine.type.code,
        )


}
