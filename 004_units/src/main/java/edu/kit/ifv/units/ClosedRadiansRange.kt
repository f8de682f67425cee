package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Radians.compareTo].
 */
class ClosedRadiansRange(
    override val start: Radians,
    override val endInclusive: Radians,
) : ClosedRange<Radians>
