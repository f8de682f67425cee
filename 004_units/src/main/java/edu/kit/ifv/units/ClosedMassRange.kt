package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Mass.compareTo].
 */
class ClosedMassRange(
    override val start: Mass,
    override val endInclusive: Mass,
) : ClosedRange<Mass>
