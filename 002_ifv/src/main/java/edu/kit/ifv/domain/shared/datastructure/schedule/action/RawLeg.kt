/*
 * A mutable leg whose mode is stored in mode and shown again as transportType, so both names read
 * and write one field.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime

/**
 * A leg whose time window is unbounded unless given.
 */
data class RawLeg(
	override var startTime: AbsoluteTime,
	override var startLocation: StandardLocation,
	override var endLocation: StandardLocation,
	override var endTime: AbsoluteTime,
	var mode: Mode,
	override var earliestStartTime: AbsoluteTime = AbsoluteTime.MINUS_INFINITY,
	override var latestEndTime: AbsoluteTime = AbsoluteTime.INFINITY,
) : Leg {
	/**
	 * Has no backing field of its own, so copy, equals and toString of the data class see only
	 * mode.
	 */
	override var transportType: Mode
		get() = mode
		set(value) {
			mode = value
		}
}
