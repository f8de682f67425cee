/*
 * Holds Frequency bounds. @PublishedApi lets this module's public inline functions reach the
 * internal constructor, and membership compares Frequency values.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenFrequencyRange @PublishedApi internal constructor(
    override val start: Frequency,
    override val endExclusive: Frequency,
) : OpenEndRange<Frequency> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Frequency): Boolean {
        return start <= value && value < endExclusive
    }
}
