/*
 * A car identified by a CarId, with its seat count, size class and engine.
 */
package edu.kit.ifv.domain.shared.car

import edu.kit.ifv.domain.shared.car.engine.CarEngine
import edu.kit.ifv.utils.Identifiable

interface Car : Identifiable<CarId> {
    val seats: Int
    val segment: CarSegment
    val engine: CarEngine
}
