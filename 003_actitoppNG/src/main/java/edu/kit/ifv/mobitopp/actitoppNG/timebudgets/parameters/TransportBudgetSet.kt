/*
 * Exposes a list of transport budget parameters as a List by delegating every List member to it.
 */
package edu.kit.ifv.mobitopp.actitoppNG.timebudgets.parameters

data
class TransportBudgetSet(val parameters: List<TransportBudgetParameters>)
	: List<TransportBudgetParameters> by parameters {

	companion
	object {

		/**
		 * The resulting list always has three entries, with index 0 for category 2, so index i
		 * holds category i+2.
		 */
		fun create(
			category2: TransportBudgetParameters,
			category3: TransportBudgetParameters,
			category4: TransportBudgetParameters
		) =
			TransportBudgetSet(listOf(category2, category3, category4))
	}
}
