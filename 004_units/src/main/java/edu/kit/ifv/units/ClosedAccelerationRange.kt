package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Acceleration.compareTo].
 */
class ClosedAccelerationRange(
    override val start: Acceleration,
    override val endInclusive: Acceleration,
) : ClosedRange<Acceleration>
