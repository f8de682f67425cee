package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Area.compareTo].
 */
class ClosedAreaRange(
    override val start: Area,
    override val endInclusive: Area,
) : ClosedRange<Area>
