/*
 * An Area range that only this module can construct, since the constructor is internal; membership
 * uses Area's ordering.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenAreaRange internal constructor(
    override val start: Area,
    override val endExclusive: Area,
) : OpenEndRange<Area> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Area): Boolean {
        return start <= value && value < endExclusive
    }
}
