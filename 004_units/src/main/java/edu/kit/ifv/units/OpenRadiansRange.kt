/*
 * Radians interval closed at start and open at endExclusive; contains builds a rangeUntil over raw
 * values on each call, without wrapping angles.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenRadiansRange internal constructor(
    override val start: Radians,
    override val endExclusive: Radians,
) : OpenEndRange<Radians> {
    override operator fun contains(value: Radians): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
