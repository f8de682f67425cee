/*
 * Types a person's numeric id so that it can't be mixed up with other Long ids.
 */
package edu.kit.ifv.domain.simulation.data.person

@JvmInline
value class PersonId(val value: Long)
