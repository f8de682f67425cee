package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Degrees.compareTo].
 */
class ClosedDegreesRange(
    override val start: Degrees,
    override val endInclusive: Degrees,
) : ClosedRange<Degrees>
