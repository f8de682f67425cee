package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.enums.Mode

/**
 * An action that moves from its start location to its end location by [transportType].
 */
interface MovingAction : Action {
	val transportType: Mode

	override val actionType: ActionType get() = ActionType.LEG
}
