/*
 * A mutable activity that holds every field directly: its location, start and end times, the
 * window from earliest start to latest end, and its type.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule.action

import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.utils.units.AbsoluteTime

data class RawActivity(
	override var location: StandardLocation,
	override var startTime: AbsoluteTime,
	override var endTime: AbsoluteTime,
	override var earliestStartTime: AbsoluteTime,
	override var latestEndTime: AbsoluteTime,
	override var type: ActivityType,
) : Activity
