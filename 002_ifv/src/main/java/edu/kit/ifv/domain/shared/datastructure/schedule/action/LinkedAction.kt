package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime

/**
 * A node of a doubly linked schedule. It starts with the values of its [original] action; its end
 * time, end location and latest end time can then change without touching the original.
 */
sealed class LinkedAction(val original: Action) : Action {
	var previous: LinkedAction? = null
	var next: LinkedAction? = null

	override val startTime: AbsoluteTime = original.startTime
	override var endTime: AbsoluteTime = original.endTime
	override val startLocation: StandardLocation = original.startLocation
	override var endLocation: StandardLocation = original.endLocation
	override val earliestStartTime: AbsoluteTime = original.earliestStartTime
	override var latestEndTime: AbsoluteTime = original.latestEndTime
	override val actionType: ActionType get() = original.actionType

	override fun <T> accept(actionVisitor: ActionVisitor<T>): T = original.accept(actionVisitor)
}

class LinkedActivity(activity: Activity) : LinkedAction(activity)

class LinkedLeg(leg: Leg) : LinkedAction(leg)
