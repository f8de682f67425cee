/*
 * Checks three things: cars built with MutablePrivateCar join the household passed to them in the
 * order they were made, each car simplifies to the expected binary record, and a DRT provider
 * takes the values set in its builder block.
 */
package edu.kit.ifv

import edu.kit.ifv.domain.shared.car.CarBinaryRecord
import edu.kit.ifv.domain.shared.car.CarSegment
import edu.kit.ifv.domain.shared.car.engine.CarEngine
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.domain.simulation.data.car.MutablePrivateCar
import edu.kit.ifv.domain.simulation.data.drt.MutableDrtProviderData
import edu.kit.ifv.domain.simulation.data.household.MutableHousehold
import edu.kit.ifv.domain.simulation.data.person.Person
import kotlin.test.Test
import kotlin.test.assertEquals

class CarsAndProvidersTest {
    @Test
    fun carsJoinTheirHouseholdAndSimplify() {
        val household = MutableHousehold(7)
        val shared = MutablePrivateCar(1, household) {
            segment = CarSegment(2)
            engine = CarEngine(CarEngine.Type(3))
            seats = 5
        }
        val used = MutablePrivateCar(2, household) {
            segment = CarSegment(1)
            engine = CarEngine(CarEngine.Type(4))
            seats = 2
            mainUser = Person(42)
        }
        assertEquals<List<Any>>(listOf(shared, used), household.cars)
        // A car with no main user is expected to write Long.MIN_VALUE in its mainUser column, and
        // owner 7 is the household id.
        assertEquals(CarBinaryRecord(1, 7, 5, Long.MIN_VALUE, 2, 3), shared.simplify())
        // With Person(42) as main user the record carries 42 there; the fields run id, owner,
        // seats, mainUser, segment and engine type.
        assertEquals(CarBinaryRecord(2, 7, 2, 42, 1, 4), used.simplify())
    }

    @Test
    fun fillsDrtProvidersThroughTheirScope() {
        val provider = MutableDrtProviderData(3) {
            name = "shuttle"
            mode = Mode("drt")
            operatingHours = 6..22
            serviceArea += ZoneId(1)
            initVehicles[ZoneId(1)] = 4
        }
        assertEquals(3, provider.id.value)
        assertEquals("shuttle", provider.name)
        assertEquals(listOf(ZoneId(1)), provider.serviceArea)
        assertEquals(mapOf(ZoneId(1) to 4), provider.initVehicles)
    }
}
