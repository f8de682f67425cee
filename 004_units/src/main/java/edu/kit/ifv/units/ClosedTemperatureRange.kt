package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Temperature.compareTo].
 */
class ClosedTemperatureRange(
    override val start: Temperature,
    override val endInclusive: Temperature,
) : ClosedRange<Temperature>
