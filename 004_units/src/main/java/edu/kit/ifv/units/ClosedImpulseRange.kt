package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Impulse.compareTo].
 */
class ClosedImpulseRange(
    override val start: Impulse,
    override val endInclusive: Impulse,
) : ClosedRange<Impulse>
