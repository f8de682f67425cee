/*
 * Volume range whose contains is true only for raw values from start up to, but not including,
 * endExclusive.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenVolumeRange internal constructor(
    override val start: Volume,
    override val endExclusive: Volume,
) : OpenEndRange<Volume> {
    override operator fun contains(value: Volume): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
