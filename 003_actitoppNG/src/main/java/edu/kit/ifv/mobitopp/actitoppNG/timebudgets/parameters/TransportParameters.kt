/*
 * Defines fixed transport budget coefficients for categories 2 to 4 and publishes them through a
 * read-only property that returns one shared instance.
 */
package edu.kit.ifv.mobitopp.actitoppNG.timebudgets.parameters

private val TransportBudgets =
	TransportBudgetSet
		.create(
			category2 = TransportBudgetParameters(
				-1.2365, -0.0387, -0.0486, 0.2417,
				-0.2497, -0.1264, -0.7904, -0.4481),
			category3 = TransportBudgetParameters(
				-1.7208, -0.0611, -0.0505, 0.3177,
				-0.1934, -0.0707, -0.5535, -0.3096),
			category4 =
			TransportBudgetParameters(
				-1.6474, -0.057, -0.1095, 0.3642,
				-0.6205, -0.5268, -0.5862, -0.8365)
		)
/**
 * Each read returns the same object, built once when the file's top-level values are initialised.
 */
val transportBudgets
	get() = TransportBudgets
