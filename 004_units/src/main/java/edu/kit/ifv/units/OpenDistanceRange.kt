/*
 * A Distance range built only inside this module; for example, 1 m..<2 m contains 1 m but not 2 m.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenDistanceRange internal constructor(
    override val start: Distance,
    override val endExclusive: Distance,
) : OpenEndRange<Distance> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Distance): Boolean {
        return start <= value && value < endExclusive
    }
}
