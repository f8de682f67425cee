/*
 * Holds Force bounds. @PublishedApi lets this module's public inline functions call the internal
 * constructor, and membership compares Force values.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenEfficiencyRange @PublishedApi internal constructor(
    override val start: Force,
    override val endExclusive: Force,
) : OpenEndRange<Force> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Force): Boolean {
        return start <= value && value < endExclusive
    }
}
