package edu.kit.ifv

import edu.kit.ifv.units.Hemisphere
import edu.kit.ifv.units.UTMPosition

/**
 * Draws locations from a land use model in UTM coordinates: each zone is chosen with the weight of
 * its type times its area, then a point inside it.
 */
open class AreaBasedCoordinateGenerator<T>(
    private val landUseModel: LandUseModel<T>,
    private val utmZone: Int,
    private val utmHemisphere: Hemisphere,
    private val weightFunction: (T) -> Double,
) {
    fun generate(count: Int): List<UTMPosition> =
        landUseModel.map { weightFunction(it.type) * it.area.area to it }
            .selectElementsByWeight(count)
            .flatMap { (zone, amount) -> zone.area.selectRandomPoints(amount) }
            .map { UTMPosition(it.x, it.y, utmZone, utmHemisphere) }
}
