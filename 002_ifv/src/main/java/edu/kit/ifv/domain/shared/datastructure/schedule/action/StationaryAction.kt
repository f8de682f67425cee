package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation

/**
 * An action that stays at one [location]; it starts and ends there.
 */
interface StationaryAction : Action {
	val location: StandardLocation
	val type: ActivityType

	override val startLocation: StandardLocation get() = location
	override val endLocation: StandardLocation get() = location
	override val actionType: ActionType get() = ActionType.ACTIVITY
}
