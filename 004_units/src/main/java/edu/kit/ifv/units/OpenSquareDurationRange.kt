/*
 * SquareDuration range over raw values, with start included and endExclusive excluded; an inverted
 * or equal pair contains nothing.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenSquareDurationRange internal constructor(
    override val start: SquareDuration,
    override val endExclusive: SquareDuration,
) : OpenEndRange<SquareDuration> {
    override operator fun contains(value: SquareDuration): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
