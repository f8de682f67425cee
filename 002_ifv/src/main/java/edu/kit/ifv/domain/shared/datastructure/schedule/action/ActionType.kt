/*
 * Tags each action as either a stationary activity or a moving leg.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

enum class ActionType {
	ACTIVITY,
	LEG
}
