package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Power.compareTo].
 */
class ClosedPowerRange(
    override val start: Power,
    override val endInclusive: Power,
) : ClosedRange<Power>
