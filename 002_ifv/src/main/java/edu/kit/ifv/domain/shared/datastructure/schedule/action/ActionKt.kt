@file:JvmName("ActionKt")

package edu.kit.ifv.domain.shared.datastructure.schedule.action

/**
 * Checks the overall consistency of the action sequence.
 * The times of each action need to be in correct order (i.e. [Action.startTime] <= [Action.endTime])
 * and each action needs to end where the next one starts.
 */
fun Iterable<Action>.isConsistent(): Boolean {
	// The location and order check runs first, so && skips the per-action time check once the
	// sequence is already inconsistent. Empty and single-action sequences pass, because zipWithNext
	// yields no pairs and all on an empty list is true.
	return this.isWeaklyConsistent() && this.all { it.startTime <= it.endTime }
}

/**
 * Checks the weak consistency of the action sequence.
 * Each action needs to end where the next one starts.
 */
fun Iterable<Action>.isWeaklyConsistent() =
	this.zipWithNext { current, next -> current.endLocation == next.startLocation && current.endTime <= next.startTime }.all { it }

/**
 * Checks if there is an action which starts before [Action.earliestStartTime]
 * or which ends after [Action.latestEndTime]
 */
fun Iterable<Action>.hasTimeBoundViolations() = this.any { !(it.startTime >= it.earliestStartTime && it.endTime <= it.latestEndTime) }

/**
 * Checks that an action exists in this schedule.
 */
fun Iterable<Action>.contains(action: Action) = this.any { it.compareTo(action) == 0 }
