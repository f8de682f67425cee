/*
 * Wraps tour-amount parameters in a list that callers can index or iterate directly, since the
 * class delegates every List operation to the wrapped list.
 */
package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

data class TourAmountSet(val parameters: List<TourAmountParameters>) : List<TourAmountParameters> by parameters {

    companion object {
        fun create(
            option2: TourAmountParameters,
            option3: TourAmountParameters,
            option4: TourAmountParameters,
        ): TourAmountSet {
            // Indices 0, 1 and 2 hold option2, option3 and option4 in that order.
            return TourAmountSet(listOf(option2, option3, option4))
        }
    }
}
