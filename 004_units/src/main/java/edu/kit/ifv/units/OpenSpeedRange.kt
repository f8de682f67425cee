/*
 * Speed range with an exclusive upper end: contains checks start.rawValue <= value.rawValue <
 * endExclusive.rawValue through rangeUntil.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenSpeedRange internal constructor(
    override val start: Speed,
    override val endExclusive: Speed,
) : OpenEndRange<Speed> {
    override operator fun contains(value: Speed): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
