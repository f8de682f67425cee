/*
 * A CubicDuration range whose constructor is internal, so instances come only from this module;
 * membership relies on CubicDuration comparisons.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenCubicDurationRange internal constructor(
    override val start: CubicDuration,
    override val endExclusive: CubicDuration,
) : OpenEndRange<CubicDuration> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: CubicDuration): Boolean {
        return start <= value && value < endExclusive
    }
}
