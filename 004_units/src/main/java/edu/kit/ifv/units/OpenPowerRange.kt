/*
 * Power range that includes start and excludes endExclusive; contains delegates to a rangeUntil
 * range over the raw values.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange
import kotlin.ranges.rangeUntil

class OpenPowerRange internal constructor(
    override val start: Power,
    override val endExclusive: Power,
) : OpenEndRange<Power> {
    override operator fun contains(value: Power): Boolean {
        return value.rawValue in start.rawValue.rangeUntil(endExclusive.rawValue)
    }
}
