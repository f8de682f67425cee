/*
 * Defines a mutable moving action with a transport mode and reassignable times, endpoints and
 * bounds. The companion builds RawLeg instances from a start plus either a duration or an explicit
 * end time, link splices a leg into a chain of LinkedAction nodes, and visitors are dispatched to
 * visitLeg.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.enums.MODEUNKOWN
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.time.Duration

/**
 * A Leg describes the movement between two activities.
 */
interface Leg : MovingAction {

	override var startTime: AbsoluteTime
	override var endTime: AbsoluteTime
	override var startLocation: StandardLocation
	override var endLocation: StandardLocation
	override var earliestStartTime: AbsoluteTime
	override var latestEndTime: AbsoluteTime
	override var transportType: Mode

	override fun equals(other: Any?): Boolean

	override fun hashCode(): Int

	override fun <T> accept(actionVisitor: ActionVisitor<T>): T = actionVisitor.visitLeg(this)

	/**
	 * Splices a new LinkedLeg the same way as Activity.link: it takes lower and higher as
	 * neighbours and both point back to it, and a null neighbour leaves that side open.
	 */
	fun link(lower: LinkedAction?, higher: LinkedAction?): LinkedLeg {
		val act = LinkedLeg(this)
		act.previous = lower
		act.next = higher
		act.previous?.next = act
		act.next?.previous = act
		return act
	}

	companion object {
		/**
		 * The end time is startTime plus duration; no earliest or latest bound is passed, and the
		 * mode defaults to MODEUNKOWN.
		 */
		fun fromDuration(
			startTime: AbsoluteTime,
			duration: Duration,
			startLocation: StandardLocation,
			endLocation: StandardLocation,
			mode: Mode = MODEUNKOWN
		): Leg {
			return RawLeg(
				startTime = startTime,
				startLocation = startLocation,
				endLocation = endLocation,
				endTime = startTime + duration,
				mode = mode
			)
		}

		/**
		 * Takes the end time as given instead of deriving it from a duration.
		 */
		fun fromEndTime(
			startTime: AbsoluteTime,
			endTime: AbsoluteTime,
			startLocation: StandardLocation,
			endLocation: StandardLocation,
			mode: Mode = MODEUNKOWN
		): Leg {
			return RawLeg(
				startTime = startTime,
				startLocation = startLocation,
				endLocation = endLocation,
				endTime = endTime,
				mode = mode
			)
		}
	}
}
