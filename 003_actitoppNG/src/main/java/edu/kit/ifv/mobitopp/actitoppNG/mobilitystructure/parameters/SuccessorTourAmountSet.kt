/*
 * Wraps a map of integer keys to successor tour amount parameters and exposes every read-only Map
 * operation by delegating it to that map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

data class SuccessorTourAmountSet(private val parameters: Map<Int, SuccessorTourAmountParameters>) :
    Map<Int, SuccessorTourAmountParameters> by parameters {
  companion object {
    /**
     * Stores each argument under its position, one to 1 through five to 5, so get with any other
     * key returns null.
     */
    fun create(
        one: SuccessorTourAmountParameters,
        two: SuccessorTourAmountParameters,
        three: SuccessorTourAmountParameters,
        four: SuccessorTourAmountParameters,
        five: SuccessorTourAmountParameters
    ) =
        SuccessorTourAmountSet(
            mapOf(
                1 to one,
                2 to two,
                3 to three,
                4 to four,
                5 to five,
            )
        )
  }
}
