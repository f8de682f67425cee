package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenSpeedRange private constructor(
    override val start: Speed,
    override val endExclusive: Speed,
) : OpenEndRange<Speed> {
    /**
     * Half-open: start is included, endExclusive is not; empty when start is not below
     * endExclusive.
     */
    override operator fun contains(value: Speed): Boolean {
        return value.value in start.value.rangeUntil(endExclusive.value)
    }
}
