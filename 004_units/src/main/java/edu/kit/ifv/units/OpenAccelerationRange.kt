/*
 * An Acceleration range that only this module can construct, since the constructor is internal;
 * membership uses Acceleration's ordering.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenAccelerationRange internal constructor(
    override val start: Acceleration,
    override val endExclusive: Acceleration,
) : OpenEndRange<Acceleration> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Acceleration): Boolean {
        return start <= value && value < endExclusive
    }
}
