package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Energy.compareTo].
 */
class ClosedEnergyRange(
    override val start: Energy,
    override val endInclusive: Energy,
) : ClosedRange<Energy>
