package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Frequency.compareTo].
 */
class ClosedFrequencyRange(
    override val start: Frequency,
    override val endInclusive: Frequency,
) : ClosedRange<Frequency>
