/*
 * Keys the side-tour main-activity coefficients by activity type. create builds the set from four
 * positional arguments, and the result answers map queries itself by delegating Map to its wrapped
 * map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

import edu.kit.ifv.mobitopp.actitoppNG.enums.ActivityType

data class SideTourMainActivitySet(
  val parameters: Map<ActivityType, SideTourMainActivityParameters>
) : Map<ActivityType, SideTourMainActivityParameters> by parameters {

  companion object {

    fun create(
      work: SideTourMainActivityParameters,
      education: SideTourMainActivityParameters,
      shopping: SideTourMainActivityParameters,
      transport: SideTourMainActivityParameters
    ): SideTourMainActivitySet {
      // Only these four keys exist, so get returns null for any other activity type.
      return SideTourMainActivitySet(
          mapOf(
              ActivityType.WORK to work,
              ActivityType.EDUCATION to education,
              ActivityType.SHOPPING to shopping,
              ActivityType.TRANSPORT to transport))
    }
  }
}
