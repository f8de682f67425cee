/*
 * Wraps a map from activity type to main-activity coefficients and delegates the Map interface to
 * it, so callers read rows with ordinary map lookups.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

import edu.kit.ifv.mobitopp.actitoppNG.enums.ActivityType
import edu.kit.ifv.mobitopp.actitoppNG.enums.ActivityType.*

class DayMainActivitySet(private val parameters : Map<ActivityType, DayMainActivityParameters>)
	: Map<ActivityType, DayMainActivityParameters> by parameters {
	companion object {
		/**
		 * The parameter order fixes the keys. The map holds exactly these five, so get returns
		 * null for any other ActivityType.
		 */
		fun create(
				work : DayMainActivityParameters,
				education: DayMainActivityParameters,
				leisure: DayMainActivityParameters,
				shopping: DayMainActivityParameters,
				transport: DayMainActivityParameters
		) = DayMainActivitySet( mapOf(
				WORK to work,
				EDUCATION to education,
				LEISURE to leisure,
				SHOPPING to shopping,
				TRANSPORT to transport
				))
	}
}
