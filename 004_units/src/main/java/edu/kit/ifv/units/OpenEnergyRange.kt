/*
 * An Energy range that only this module can construct, since the constructor is internal;
 * membership uses Energy ordering.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenEnergyRange internal constructor(
    override val start: Energy,
    override val endExclusive: Energy,
) : OpenEndRange<Energy> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Energy): Boolean {
        return start <= value && value < endExclusive
    }
}
