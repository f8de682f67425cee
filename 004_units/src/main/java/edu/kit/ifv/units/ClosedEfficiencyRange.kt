package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Force.compareTo].
 */
class ClosedEfficiencyRange(
    override val start: Force,
    override val endInclusive: Force,
) : ClosedRange<Force>
