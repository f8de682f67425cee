package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.time.Duration

/**
 * An action is a task that needs to be performed within a schedule (activity or leg).
 *
 * Actions have a lower bound on their starting time and an upper bound on their ending time.
 *
 */
sealed interface Action : Comparable<Action> {

	/**
	 * The exact start time of an action. [earliestStartTime] must be before [startTime].
	 */
	val startTime: AbsoluteTime

	/**
	 * The semantic type of an action.
	 */
	val actionType: ActionType

	/**
	 * The length of this action
	 */
	val duration: Duration
		get() = endTime - startTime

	/**
	 * The exact end time of an action. [latestEndTime] must be after [endTime].
	 */
	val endTime: AbsoluteTime

	/**
	 * The possible start location of this action. If the provided start location is possible for this action,
	 * then [startTime] must be after [earliestStartTime].
	 * Otherwise, there are the following possibilities:
	 * * the earliest possible start time with this location is after [latestEndTime]
	 * * the earliest possible start time with this location is before or exactly [latestEndTime],
	 *   but in that time there is another possible start location possible which is preferred by its probability.
	 */
	val startLocation: StandardLocation

	/**
	 * The exact location, where the action ends. The actual action needs to be performed before [latestEndTime].
	 */
	val endLocation: StandardLocation

	/**
	 * The earliest time after the last action in a schedule, at which this action can start.
	 */
	val earliestStartTime: AbsoluteTime

	/**
	 * This action can be performed between [earliestStartTime] and [latestEndTime] (both inclusive).
	 * It needs to be performed at [startLocation] and ends at [endLocation].
	 */
	val latestEndTime: AbsoluteTime

	/**
	 * Adjacent actions are ordered (this.endTime == other.startTime gives -1), but any overlap
	 * compares as 0. A sorted set or map keyed on this order therefore keeps only one of two
	 * overlapping actions.
	 */
	override fun compareTo(other: Action): Int = when {
		this.startTime == other.startTime && this.endTime == other.endTime -> 0
		this.endTime <= other.startTime -> -1
		other.endTime <= this.startTime -> 1
		else -> 0
	}

	fun <T> accept(actionVisitor: ActionVisitor<T>): T

	/**
	 * Places the action relative to a point in time, with both ends inclusive. For an action
	 * 10..20: time 15 or 20 gives 0, time 5 gives 1 (action is later), time 25 gives -1 (action is
	 * earlier).
	 */
	operator fun compareTo(time: AbsoluteTime): Int =
		(this.startTime > time).compareTo(this.endTime < time)
}
