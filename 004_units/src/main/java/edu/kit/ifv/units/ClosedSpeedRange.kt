package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Speed.compareTo].
 */
class ClosedSpeedRange(
    override val start: Speed,
    override val endInclusive: Speed,
) : ClosedRange<Speed>
