package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [CubicDuration.compareTo].
 */
class ClosedCubicDurationRange(
    override val start: CubicDuration,
    override val endInclusive: CubicDuration,
) : ClosedRange<CubicDuration>
