/*
 * A Currency range that only this module can construct, since the constructor is internal;
 * membership uses Currency's ordering operators.
 */
package edu.kit.ifv.units

import kotlin.ranges.OpenEndRange

class OpenCurrencyRange internal constructor(
    override val start: Currency,
    override val endExclusive: Currency,
) : OpenEndRange<Currency> {
    /**
     * Half-open: start is included, endExclusive is not.
     */
    override operator fun contains(value: Currency): Boolean {
        return start <= value && value < endExclusive
    }
}
