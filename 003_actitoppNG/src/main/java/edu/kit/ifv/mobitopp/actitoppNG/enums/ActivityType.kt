/*
 * Five activity categories, used as map keys by the parameter sets.
 */
package edu.kit.ifv.mobitopp.actitoppNG.enums

enum class ActivityType {
	WORK,
	EDUCATION,
	LEISURE,
	SHOPPING,
	TRANSPORT,
}
