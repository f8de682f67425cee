/*
 * Mass range built only inside this module; contains compares raw values, so equal start and
 * endExclusive hold nothing.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenMassRange internal constructor(
    override val start: Mass,
    override val endExclusive: Mass,
) : OpenEndRange<Mass> {
    override operator fun contains(value: Mass): Boolean {
        return start.rawValue <= value.rawValue && value.rawValue < endExclusive.rawValue
    }
}
