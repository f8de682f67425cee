/*
 * Visits a schedule action and returns T from either the activity branch or the leg branch.
 */
package edu.kit.ifv.domain.shared.datastructure.schedule

import edu.kit.ifv.domain.shared.datastructure.schedule.action.Activity
import edu.kit.ifv.domain.shared.datastructure.schedule.action.Leg

interface ActionVisitor<T> {
	fun visitActivity(activity: Activity): T

	fun visitLeg(leg: Leg): T
}
