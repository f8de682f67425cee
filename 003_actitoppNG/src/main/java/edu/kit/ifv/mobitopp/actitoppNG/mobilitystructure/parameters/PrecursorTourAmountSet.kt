/*
 * Wraps PrecursorTourAmountParameters by integer key and serves map lookups by delegating to the
 * wrapped map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

data class PrecursorTourAmountSet(private val parameters: Map<Int, PrecursorTourAmountParameters>) :
    Map<Int, PrecursorTourAmountParameters> by parameters {
  companion object {
    /**
     * Keys the five arguments as 1 to 5 in argument order, so get(3) returns three, while get(0)
     * or get(6) return null.
     */
    fun create(
        one: PrecursorTourAmountParameters,
        two: PrecursorTourAmountParameters,
        three: PrecursorTourAmountParameters,
        four: PrecursorTourAmountParameters,
        five: PrecursorTourAmountParameters
    ) =
        PrecursorTourAmountSet(mapOf(1 to one, 2 to two, 3 to three, 4 to four, 5 to five))
  }
}
