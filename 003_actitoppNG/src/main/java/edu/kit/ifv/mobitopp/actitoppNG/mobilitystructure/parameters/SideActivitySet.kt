/*
 * Wraps a map from activity type to side-activity parameters and acts as that map through
 * delegation. create fills WORK, EDUCATION, SHOPPING and TRANSPORT, so LEISURE never gets an
 * entry. Being a data class, two sets built from equal maps are equal.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

import edu.kit.ifv.mobitopp.actitoppNG.enums.ActivityType

/**
 * Reads for activity types other than these four return null.
 */
data class SideActivitySet(
  val parameters: Map<ActivityType, SideActivityParameters>
) : Map<ActivityType, SideActivityParameters> by parameters {

  companion object {
    fun create(
      work: SideActivityParameters,
      education: SideActivityParameters,
      shopping: SideActivityParameters,
      transport: SideActivityParameters
    ) = SideActivitySet(
        mapOf(
            ActivityType.WORK to work,
            ActivityType.EDUCATION to education,
            ActivityType.SHOPPING to shopping,
            ActivityType.TRANSPORT to transport))
  }
}
