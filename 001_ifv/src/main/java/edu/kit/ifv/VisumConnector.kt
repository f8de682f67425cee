/*
 * Models a connector that joins a VisumZone to a VisumNode in one direction, with its allowed
 * modes, length and travel time.
 */
package edu.kit.ifv

import edu.kit.ifv.units.Distance
import edu.kit.ifv.units.meters
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class VisumConnector internal constructor(
	val zone: VisumZone,
	val node: VisumNode,
	val direction: Direction,
	val modes: Set<String>,
	val length: Distance,
	val travelTime: Duration,
) {
	companion object {
		/**
		 * The constructor is internal, so code outside the module builds connectors here with car
		 * mode only, 1 meter and 1 minute.
		 */
		fun default(zone: VisumZone, node: VisumNode, direction: Direction) =
			VisumConnector(zone, node, direction, modes = setOf("CAR"), length = 1.meters, travelTime = 1.minutes)
	}

	enum class Direction {
		ORIGIN {
			override val shortcut
				get() = "O"
		},
		DESTINATION {
			override val shortcut
				get() = "D"
		};

		abstract val shortcut
			: String

		companion object {
			/**
			 * Matching ignores case, so "q" and "Origin" both give ORIGIN, and each shortcut value
			 * parses back to its own constant.
			 */
			fun parse(s: String): Direction = when (s.uppercase()) {
				"O",
				"Q",
				"ORIGIN",
				-> ORIGIN

				"D",
				"Z",
				"DESTINATION",
				-> DESTINATION

				else -> throw IllegalArgumentException("Cannot parse Direction (O/D) from $s")
			}
		}
	}

}
