/*
 * Provider built by the scope lambda run in init: scope must set name, mode and operatingHours,
 * and may fill serviceArea and initVehicles, which start empty.
 */
package edu.kit.ifv.domain.simulation.data.drt

import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import kotlin.ranges.IntRange

class MutableDrtProviderData(id: Long, scope: MutableDrtProviderData.() -> Unit = {}): DrtProviderData(id) {
    override lateinit var name: String
    override lateinit var mode: Mode
    override val serviceArea: MutableList<ZoneId> = mutableListOf()
    override lateinit var operatingHours: IntRange
    override val initVehicles = mutableMapOf<ZoneId, Int>()
    init {
        scope()
    }
}
