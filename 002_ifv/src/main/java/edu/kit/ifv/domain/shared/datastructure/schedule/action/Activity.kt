/*
 * Defines a mutable stationary action whose location, times and type can be reassigned in place.
 * The companion builds RawActivity instances from a start plus either a duration or an end.
 * createLegTo derives the Leg that fills the time gap to a following activity, and link splices
 * the activity into a chain of LinkedAction nodes.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime
import edu.kit.ifv.utils.units.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * An activity is a non-moving task within a schedule.
 *
 */
interface Activity : StationaryAction {

	override var location: StandardLocation
	override var startTime: AbsoluteTime
	override var endTime: AbsoluteTime
	override var earliestStartTime: AbsoluteTime
	override var latestEndTime: AbsoluteTime
	override var type: ActivityType

	override fun <T> accept(actionVisitor: ActionVisitor<T>): T = actionVisitor.visitActivity(this)

	/**
	 * Builds a leg from this end time and location to other's start time and location, so ending
	 * at START+10h before an activity starting at START+10h20m gives a 20-minute leg. Only the
	 * mode comes from the caller. Throws IllegalArgumentException when the gap check yields a
	 * negative duration.
	 */
	fun createLegTo(other: Activity, mode: Mode): Leg = when {
		// the leg lasts the gap between both activities
		(other.startTime - this.endTime).min(1.seconds).isNegative() -> throw IllegalArgumentException("Cannot create Leg with negative duration ${this} -> $other")
		else -> Leg.fromDuration(
			startTime = this.endTime,
			duration = other.startTime - this.endTime,
			startLocation = this.endLocation,
			endLocation = other.startLocation,
			mode = mode
		)
	}

	override fun equals(other: Any?): Boolean

	override fun hashCode(): Int

	/**
	 * Wraps this activity in a new LinkedActivity, sets its own pointers, then points the
	 * neighbours back at it, so lower <-> higher becomes lower <-> new <-> higher; a null
	 * neighbour leaves that side open.
	 */
	fun link(lower: LinkedAction?, higher: LinkedAction?): LinkedActivity {
		val act = LinkedActivity(this)
		act.previous = lower
		act.next = higher
		act.previous?.next = act
		act.next?.previous = act
		return act
	}

	companion object {

		/**
		 * The end time is startTime plus duration, and the infinite default bounds put no time
		 * limit on the activity.
		 */
		fun fromDuration(
			location: StandardLocation,
			startTime: AbsoluteTime,
			duration: Duration,
			earliestStartTime: AbsoluteTime = AbsoluteTime.MINUS_INFINITY,
			latestEndTime: AbsoluteTime = AbsoluteTime.INFINITY,
			type: ActivityType = ActivityType.UNKNOWN
		): Activity {
			return RawActivity(
				location = location,
				startTime = startTime,
				endTime = startTime + duration,
				earliestStartTime = earliestStartTime,
				latestEndTime = latestEndTime,
				type = type
			)
		}

		/**
		 * Allows start equal to end, which gives a zero-length activity at LOCATIONUNKNOWN.
		 */
		fun fromTimes(start: AbsoluteTime, end: AbsoluteTime, type: ActivityType): Activity {
			if (start > end) {
				throw IllegalArgumentException("Cannot create activity where start time is larger than end time: [start=$start , end=$end]")
			}

			return fromDuration(StandardLocation.LOCATIONUNKNOWN, start, end - start, type = type)
		}

		/**
		 * Offsets both durations from AbsoluteTime.START, so 8h and 9h give an activity from
		 * START+8h to START+9h.
		 */
		fun fromTimes(start: Duration, end: Duration, type: ActivityType): Activity {
			return fromTimes(AbsoluteTime.START + start, AbsoluteTime.START + end, type)
		}
	}

}
