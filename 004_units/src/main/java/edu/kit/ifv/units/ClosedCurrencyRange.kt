package edu.kit.ifv.units

/**
 * Both ends are included; contains compares through [Currency.compareTo].
 */
class ClosedCurrencyRange(
    override val start: Currency,
    override val endInclusive: Currency,
) : ClosedRange<Currency>
