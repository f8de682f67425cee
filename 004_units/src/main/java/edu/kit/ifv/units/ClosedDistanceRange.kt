package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Distance.compareTo].
 */
class ClosedDistanceRange(
    override val start: Distance,
    override val endInclusive: Distance,
) : ClosedRange<Distance>
