/*
 * A Degrees range that only this module can construct, since the constructor is internal;
 * membership uses Degrees ordering.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenDegreesRange internal constructor(
    override val start: Degrees,
    override val endExclusive: Degrees,
) : OpenEndRange<Degrees> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Degrees): Boolean {
        return start <= value && value < endExclusive
    }
}
