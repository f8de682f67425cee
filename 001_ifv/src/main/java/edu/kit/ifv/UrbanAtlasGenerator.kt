/*
 * Specialises AreaBasedCoordinateGenerator to ZoneType and defaults the UTM projection to zone 32,
 * northern hemisphere, without adding behaviour.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Hemisphere

class UrbanAtlasGenerator(
	landUseModel: LandUseModel<ZoneType>,
	utmZone: Int = 32,
	utmHemisphere: Hemisphere = Hemisphere.NORTHERN,
	weightFunction
	: (ZoneType) -> Double,
) : AreaBasedCoordinateGenerator<ZoneType>(landUseModel, utmZone, utmHemisphere, weightFunction) {
}
