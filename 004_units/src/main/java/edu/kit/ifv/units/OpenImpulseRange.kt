/*
 * Half-open Impulse range: contains is true when the raw value is at least start's and below
 * endExclusive's.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenImpulseRange internal constructor(
    override val start: Impulse,
    override val endExclusive: Impulse,
) : OpenEndRange<Impulse> {
    override operator fun contains(value: Impulse): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
