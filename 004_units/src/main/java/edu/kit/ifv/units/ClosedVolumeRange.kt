package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Volume.compareTo].
 */
class ClosedVolumeRange(
    override val start: Volume,
    override val endInclusive: Volume,
) : ClosedRange<Volume>
