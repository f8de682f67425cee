/*
 * Exposes a LinkedAction as an Action. End time, end location and latest end time write straight
 * through to the wrapped node. Start properties, duration, ordering and visitor dispatch only read
 * from it or delegate to it, so changes made through either object show in the other.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.time.Duration

class CurrentAction(private val linkedAction: LinkedAction) : Action {
	/**
	 * Read once at construction, so a later reassignment on the linked node is not reflected here.
	 */
	val original = linkedAction.original
	val type = linkedAction.actionType

	override var endTime
		get() = linkedAction.endTime
		set(value) {
			linkedAction.endTime = value
		}
	override var endLocation
		get() = linkedAction.endLocation
		set(value) {
			linkedAction.endLocation = value
		}

	override var latestEndTime
		get() = linkedAction.latestEndTime
		set(value) {
			linkedAction.latestEndTime = value
		}

	override val startTime: AbsoluteTime get() = linkedAction.startTime
	override val actionType: ActionType get() = linkedAction.actionType
	override val duration: Duration get() = linkedAction.duration
	override val startLocation: StandardLocation get() = linkedAction.startLocation
	override val earliestStartTime: AbsoluteTime get() = linkedAction.earliestStartTime


	/**
	 * Uses the wrapped node's ordering, so comparisons match those of the linked action itself.
	 */
	override fun compareTo(other: Action) = linkedAction.compareTo(other)

	override operator fun compareTo(time: AbsoluteTime): Int = linkedAction.compareTo(time)

	override fun <T> accept(actionVisitor: ActionVisitor<T>): T = linkedAction.accept(actionVisitor)

}
