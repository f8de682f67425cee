package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenVolumeRange private constructor(
    override val start: Volume,
    override val endExclusive: Volume,
) : OpenEndRange<Volume> {
    /**
     * Half-open: start is included, endExclusive is not; empty when start is not below
     * endExclusive.
     */
    override operator fun contains(value: Volume): Boolean {
        return value.value in start.value.rangeUntil(endExclusive.value)
    }
}
