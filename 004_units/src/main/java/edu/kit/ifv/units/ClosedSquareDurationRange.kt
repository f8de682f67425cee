package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [SquareDuration.compareTo].
 */
class ClosedSquareDurationRange(
    override val start: SquareDuration,
    override val endInclusive: SquareDuration,
) : ClosedRange<SquareDuration>
