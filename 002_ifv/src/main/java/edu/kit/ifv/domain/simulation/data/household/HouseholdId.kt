/*
 * Types a household's numeric id so that it can't be mixed up with other Long ids.
 */
package edu.kit.ifv.domain.simulation.data.household

@JvmInline
value class HouseholdId(val value: Long)
