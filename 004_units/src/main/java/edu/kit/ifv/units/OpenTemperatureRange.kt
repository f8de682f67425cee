/*
 * Temperature range tested by two explicit raw-value comparisons: with raw start 10 and end 20 it
 * holds 10 and 19.9 but not 20.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenTemperatureRange internal constructor(
    override val start: Temperature,
    override val endExclusive: Temperature,
) : OpenEndRange<Temperature> {
    override operator fun contains(value: Temperature): Boolean {
        return start.rawValue <= value.rawValue && value.rawValue < endExclusive.rawValue
    }
}
