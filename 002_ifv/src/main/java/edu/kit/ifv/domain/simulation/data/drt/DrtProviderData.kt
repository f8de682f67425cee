/*
 * Sealed provider base that adds vehicle counts per zone and wraps the raw id in a DrtProviderId
 * on each read.
 */
package edu.kit.ifv.domain.simulation.data.drt

import edu.kit.ifv.domain.shared.location.zone.ZoneId

sealed class DrtProviderData(private val idValue: Long): DrtProvider {
    abstract val initVehicles: Map<ZoneId, Int>

    override val id: DrtProviderId
        get() = DrtProviderId(idValue)
}
